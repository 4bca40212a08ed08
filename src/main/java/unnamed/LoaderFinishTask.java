/*
 * A Runnable that clears the popup's loading flag and then calls its load listener's
 * onLoadFinished.
 */
package unnamed;

class LoaderFinishTask implements Runnable {

    final BasePopup loader;

    LoaderFinishTask(BasePopup loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loading = false;
        loader.loadListener.onLoadFinished();
    }
}

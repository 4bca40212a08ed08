// Stand-in for a piece of the Cobub Razor analytics SDK (UmsAgent) that the copies in unnamed/ call: not served; plain replacement.
package unnamed;

/** Hands an update result to its callback (posted to the UI thread). */
public class UpdateCallbackRunnable implements Runnable {
    private final UpdateCallback callback;
    private final UpdateResult result;

    public UpdateCallbackRunnable(UpdateCallback callback, UpdateResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onUpdateResult(result);
        }
    }
}

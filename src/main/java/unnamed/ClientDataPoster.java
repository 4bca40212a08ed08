/*
 * Runnable that calls ClientDataUploader.postClientDatas with the stored Context, on whatever
 * thread runs it.
 */
package unnamed;

import android.content.Context;

class ClientDataPoster implements Runnable {
    private final Context context;

    ClientDataPoster(Context context) {
        this.context = context;
    }

    @Override public void run() {
        ClientDataUploader.postClientDatas(context);
    }
}

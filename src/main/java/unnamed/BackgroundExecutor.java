/*
 * Runs posted Runnables one at a time, in posting order, on a dedicated HandlerThread created and
 * started by the constructor.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {

    private HandlerThread thread;
    private Handler handler;

    public BackgroundExecutor(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        // The thread must be started before getLooper, or the Handler would have no looper to bind
        // to.
        handler = new Handler(thread.getLooper());
    }

    public void execute(Runnable r) {
        handler.post(r);
    }

    public void quit() {
        if (thread != null) {
            // quitSafely, from API 18, lets messages already due finish first; the older quit
            // drops every pending Runnable.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
                thread.quitSafely();
            } else {
                thread.quit();
            }
        }
    }
}

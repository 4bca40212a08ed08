/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): ToastUtils shows a short or long Toast
 * from any thread, replacing the one still on screen.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    protected ToastUtils() {
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, duration);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(message, duration);
                }
            });
        }
    }

    private static void showNow(String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getContext(), message == null ? "null" : message, duration);
        toast.show();
    }
}

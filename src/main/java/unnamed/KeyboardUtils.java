/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager, and that report
 * keyboard visibility changes by attaching a KeyboardLayoutListener to a view's tree observer.
 * Hiding uses a window token, taken from the activity's decor root or from the given view. Showing
 * happens immediately, by toggle, or after a delay through a posted ShowKeyboardRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void close(Activity activity) {
        if (activity == null) {
            return;
        } else {
            View decorView = activity.getWindow().getDecorView();
            // The root view's window token identifies the activity window whose keyboard is
            // hidden.
            View rootView = decorView.getRootView();

            try {
                InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService("input_method");
                if (imm != null) {
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so callers never see an exception from
                // hiding.
                e.printStackTrace();
            }

        }
    }

    public static void observerKeyboardVisibleChange(View targetView, KeyboardUtils.OnKeyboardChangeListener listener) {
        if (targetView != null && listener != null) {
            // Each call adds a new listener, and a null view or listener is ignored without error.
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(targetView, listener));
        }
    }

    public static void showInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as implicit rather than a direct user request.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
        imm.toggleSoftInput(0, 2);
    }

    public static void close(View view) {
        try {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
            if(imm != null) {
                // Flags 0 hide the keyboard however it was shown, unlike the activity overload.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showInputMethod(View view, long delayMillis) {
        if (view == null) {
            return;
        }
        // The view's message queue runs a ShowKeyboardRunnable for this view after delayMillis,
        // and a null view posts nothing.
        view.postDelayed(new ShowKeyboardRunnable(view), delayMillis);
    }

    public interface OnKeyboardChangeListener {
        /**
         * keyboardHeight is the view height minus the visible frame height, as computed by
         * KeyboardLayoutListener.
         */
        void onKeyboardChange(int keyboardHeight, boolean visible);
    }
}

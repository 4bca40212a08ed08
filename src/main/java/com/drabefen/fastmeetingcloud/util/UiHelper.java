/*
 * Collects UI helpers for activities, windows, views and dialing: checking that an activity can
 * still be used, switching full-screen on and off, detaching or locating views, moving the cursor
 * to the end of text, finishing with a slide animation and opening the dialer.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;

/**
 * 界面工具
 */
public class UiHelper {

    /**
     * Activity 不为空、未 finish、未销毁
     */
    public static boolean isActivityActive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so on older versions only the null and finishing
        // checks apply.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static void setWindowFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setWindowNormal(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove a child; a view without one is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static int[] getViewPosOnScreen(View view) {
        int[] pos = new int[2];
        // The array holds x at index 0 and y at index 1, in screen pixels.
        view.getLocationOnScreen(pos);
        return pos;
    }

    public static boolean viewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setEditTextSelectionToEnd(EditText editText) {
        if (editText != null && editText.getText() != null) {
            // The cursor goes after the last character, for example to index 5 for "hello".
            editText.setSelection(editText.getText().length());
        }
    }

    public static void finishWithLeftEnterAndQuitAnimation(Activity activity) {
        activity.finish();
        // overridePendingTransition is called right after finish, so these two animations replace
        // the default exit transition.
        activity.overridePendingTransition(R.anim.activity_translate7, R.anim.activity_translate8);
    }

    /**
     * 打开拨号界面
     */
    public static void turnToPhone(Context context, String number) {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

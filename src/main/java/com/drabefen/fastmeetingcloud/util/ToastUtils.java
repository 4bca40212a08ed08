/*
 * Shows bottom-placed toasts with a custom layout, for plain strings or string resources, long or
 * short. Every overload ends in showCustomToast with the application context, whatever context is
 * passed, and one shared Toast is reconfigured for each message.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.application.BaseApplication;

/**
 * 统一管理toast
 */
public class ToastUtils {
    /**
     * Created lazily on the first show and kept for every later message, holding the application
     * context it was built with.
     */
    private static Toast toast;

    /**长Toast
     *
     * @param msg
     */
    public static void longToast(Context context, String msg){
        // Null or empty messages are dropped without showing anything.
        if(TextUtils.isEmpty(msg))
            return;
        showCustomToast(BaseApplication.getContext(),msg, Toast.LENGTH_LONG);
    }

    /**短Toast
     *
     * @param msg
     */
    public static void shortToast(Context context, String msg){
        if(TextUtils.isEmpty(msg))
            return;
        showCustomToast(BaseApplication.getContext(),msg, Toast.LENGTH_SHORT);
    }

    /**
     * offset carries the duration handed to setDuration (LENGTH_LONG or LENGTH_SHORT), not a
     * position. A new view is inflated per call, then gravity with a 200 px offset up from the
     * bottom, duration and view are set on the shared toast before show.
     */
    private static void showCustomToast(Context context,String msg, int offset){
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_style_layout,null);
        TextView toastMsgText = (TextView)toastLayout.findViewById(R.id.toast_message);
        toastMsgText.setText(msg);
        if(toast == null){
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.BOTTOM,0,200);
        toast.setDuration(offset);
        toast.setView(toastLayout);
        toast.show();
    }

    /**长Toast
     *
     * @param resId
     */
    public static void longToast(Context context,int resId){
        // getString throws Resources.NotFoundException for an unknown id; an empty resource string
        // is then dropped by longToast.
        String msg = BaseApplication.getContext().getString(resId);
        longToast(BaseApplication.getContext(),msg);
    }

    /**短Toast
     *
     * @param resId
     */
    public static void shortToast(Context context,int resId){
        String msg = BaseApplication.getContext().getString(resId);
        shortToast(BaseApplication.getContext(),msg);
    }

    /**
     * 长Toast Application 级别
     * @param msg
     */
    public static void longToast(String msg){
        longToast(BaseApplication.getContext(),msg);
    }

    /**短Toast  Application 级别
     *
     * @param msg
     */
    public static void shortToast(String msg){
        shortToast(BaseApplication.getContext(),msg);
    }

    /**长Toast
     *
     * @param resId
     */
    public static void longToast(int resId){
        longToast(BaseApplication.getContext(),resId);
    }

    /**短Toast
     *
     * @param resId
     */
    public static void shortToast(int resId){
        shortToast(BaseApplication.getContext(),resId);
    }
}

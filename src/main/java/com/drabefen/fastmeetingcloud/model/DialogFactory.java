/*
 * Builds SingleButtonDialog instances that show a message from a string resource; the middle
 * variant fixes the layout to MIDDLE_134_HEIGHT.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;

import com.drabefen.fastmeetingcloud.view.SingleButtonDialog;
import com.drabefen.fastmeetingcloud.view.StandardDialog;

public class DialogFactory {

    public static SingleButtonDialog createMiddleSingleButtonDialog(Context context, int textResId) {
        return createSingleButtonDialog(context, textResId, StandardDialog.DialogLayout.MIDDLE_134_HEIGHT);
    }

    public static SingleButtonDialog createSingleButtonDialog(Context context, int textResId, StandardDialog.DialogLayout dialogLayout) {
        SingleButtonDialog dialog = new SingleButtonDialog(context, dialogLayout);
        dialog.setMsgText(textResId);
        return dialog;
    }

}

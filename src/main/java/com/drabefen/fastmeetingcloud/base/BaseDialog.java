package com.drabefen.fastmeetingcloud.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Base of the module's dialogs. Subclasses set their content view and then run the three init
 * steps.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected abstract void initViews();

    protected abstract void initValues();

    protected abstract void initListener();

    /**
     * True while the Activity the dialog belongs to exists and is not finishing.
     */
    protected boolean isAttachedActivityRunning() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return false;
        }
        return !((Activity) c).isFinishing();
    }
}

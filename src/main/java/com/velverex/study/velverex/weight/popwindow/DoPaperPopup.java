/*
 * Adds nothing to DeletePopup beyond a constructor that passes the context through.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;

/**
 * 开始练习的确认框，与 DeletePopup 同一布局（标题、取消、确定）
 */
public class DoPaperPopup extends DeletePopup {

    public DoPaperPopup(Context ctx) {
        super(ctx);
    }
}

/*
 * Popup subclass whose onCreateContentView returns null, so it supplies no content view of its
 * own.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;

import unnamed.BasePopup;

public class EmptyPopup extends BasePopup{
    public EmptyPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }
}

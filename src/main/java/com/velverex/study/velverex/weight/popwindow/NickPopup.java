/*
 * Centered popup from pop_nick with a top label, a nickname text field and cancel and sure labels.
 * Cancel dismisses it; callers read the text field and attach the confirm action through the
 * getters.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class NickPopup extends BasePopup{

    TextView cancel;

    TextView sure;

    TextView top;

    EditText nickEdit;

    public NickPopup(Context context) {
        super(context);
        this.setPopupGravity(Gravity.CENTER);
        // An outside touch may dismiss this popup, closing it without going through cancel and
        // leaving whatever was typed unused.
        this.setAllowDismissWhenTouchOutside(true);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        sure = (TextView) findViewById(R.id.tv_sure);
        top = (TextView) findViewById(R.id.tv_top);
        nickEdit = (EditText) findViewById(R.id.et_nick);
        cancel.setOnClickListener(new NickPopupDismissListener(this));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nick);
    }

    public TextView getTvSure() {
        return sure;
    }

    public EditText getEtNick() {
        return nickEdit;
    }

    public TextView getTv_top() {
        return top;
    }
}

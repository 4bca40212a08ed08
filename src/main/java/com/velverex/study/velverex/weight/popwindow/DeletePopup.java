/*
 * Shows a centered confirmation popup from the pop_delete layout with a title, a cancel label and
 * a sure label. Outside touches do not close it. Only cancel is wired, to dismiss, and callers
 * fetch the sure label through getTvSure to attach the actual action.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class DeletePopup extends BasePopup{

    TextView title;

    TextView cancel;

    TextView sure;

    public DeletePopup(Context ctx) {
        super(ctx);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(false);
        title = (TextView) findViewById(R.id.tv_title);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        sure = (TextView) findViewById(R.id.tv_sure);
        // The setters below only replace the field, so this dismiss listener stays on the cancel
        // view found here.
        cancel.setOnClickListener(new DeletePopupDismissListener(this));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_delete);
    }

    public TextView getTvTitle() {
        return title;
    }

    public TextView getTvCancel() {
        return cancel;
    }

    public TextView getTvSure() {
        return sure;
    }

    public void setTvTitle(TextView title) {
        this.title = title;
    }

    public void setTvCancel(TextView cancel) {
        this.cancel = cancel;
    }

    public void setTvSure(TextView sure) {
        this.sure = sure;
    }
}

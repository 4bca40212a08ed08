/*
 * Centered popup from pop_one_warning that shows one warning text with cancel and sure labels;
 * outside touches do not close it. Cancel dismisses it through its listener, setWarning fills in
 * the text, and the sure label is left to callers through getTvSure.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class WarningPopup extends BasePopup{

    private TextView warning;

    private TextView cancel;

    private TextView sure;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_one_warning);
    }

    public WarningPopup(Context context) {
        super(context);
        this.setPopupGravity(Gravity.CENTER);
        this.setAllowDismissWhenTouchOutside(false);
        warning = (TextView) findViewById(R.id.tv_warning);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        sure = (TextView) findViewById(R.id.tv_sure);
        // Replacing cancel later through setTvCancel does not move this listener to the new view.
        cancel.setOnClickListener(new WarningPopupDismissListener(this));
    }

    public TextView getTvWarning() {
        return warning;
    }

    public TextView getTvCancel() {
        return cancel;
    }

    public TextView getTvSure() {
        return sure;
    }

    public void setTvWarning(TextView warning) {
        this.warning = warning;
    }

    public void setTvCancel(TextView cancel) {
        this.cancel = cancel;
    }

    public void setTvSure(TextView sure) {
        this.sure = sure;
    }

    public void setWarning(String warningStr){
        // Skips the write when the warning view is null, for example after setTvWarning(null) or a
        // failed lookup.
        if (warning != null){
            warning.setText(warningStr);
        }
    }
}

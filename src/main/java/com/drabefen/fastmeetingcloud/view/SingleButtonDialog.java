/*
 * Shows a StandardDialog whose button is labelled with R.string.sure and closes the dialog when
 * pressed.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;

public class SingleButtonDialog extends StandardDialog {

    public SingleButtonDialog(Context context, StandardDialog.DialogLayout dialogLayout) {
        super(context, dialogLayout, true);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Only the right-button callback is overridden, and it dismisses this dialog.
        setButtonClickListener(new StandardDialog.SimpleButtonClickListener(){
            @Override
            public void onRightButtonClick(View view) {
                SingleButtonDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        setOkButtonText(R.string.sure);
    }
}

/*
 * Shown when there is no network. It offers two actions, and both end by dismissing and posting a
 * BaseDto with code 213 on the default EventBus. One action first opens the system Settings
 * screen.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;

public class NetworkDisableDialog extends StandardDialog {

    private static final String TAG = "NetworkDisDialog";

    public NetworkDisableDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                try {
                    // The activity is started from the application context, which has no task of
                    // its own, so FLAG_ACTIVITY_NEW_TASK is required. If startActivity throws, the
                    // event post below it is skipped, yet the dialog is still dismissed.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getContext().startActivity(intent);
                    EventBus.getDefault().post(new BaseDto(213));
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
                dismiss();
            }

            @Override
            public void onRightButtonClick(View v) {
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setMsgText(R.string.nonet_title);
        setOkButtonText(R.string.exit);
        // The cancel-side text is the "check network" label, which matches the left-button handler
        // that opens Settings.
        setCancelButtonText(R.string.nonet_check);
    }
}

package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to leave the meeting; confirming posts the quit-room event (213).
 */
public class ExitMeetingDialog extends StandardDialog {

    public ExitMeetingDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setMsgText(R.string.meetui_exit_meeting_tip);
        setOkButtonText(R.string.exit);
        setCancelButtonText(R.string.cancel);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
    }
}

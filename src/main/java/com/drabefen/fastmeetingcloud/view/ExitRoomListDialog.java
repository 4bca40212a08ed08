package com.drabefen.fastmeetingcloud.view;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;

/**
 * Asks whether to leave the room list; the caller sets the button listener.
 */
public class ExitRoomListDialog extends StandardDialog {

    public ExitRoomListDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setMsgText(R.string.meetui_exit_room_list_tip);
        setOkButtonText(R.string.exit);
        setCancelButtonText(R.string.cancel);
    }
}

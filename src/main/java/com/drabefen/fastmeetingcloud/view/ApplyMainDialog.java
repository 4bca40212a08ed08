/*
 * Confirm dialog for asking to become main speaker, or for withdrawing a pending request. show()
 * switches the text to the give-up wording when the local user is already waiting, then registers
 * a UserModel listener; dismiss() unregisters it, so the listener is active only while the dialog
 * is open. The right button dismisses and then sends the request or give-up toggle, with listeners
 * refused by a toast. The listener closes the dialog once the local user becomes main speaker.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

public class ApplyMainDialog extends StandardDialog implements
        StandardDialog.IButtonClickListener{

    /**
     * A single instance, so the add in show and the remove in dismiss act on the same object.
     */
    MainSpeakerListener mainSpeakerListener = new MainSpeakerListener();

    public ApplyMainDialog(Context context) {
        super(context, DialogLayout.MIDDLE_134_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        msgTextView.setText(getContext().getString(R.string.applyMainSpeaker));
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(this);
    }

    @Override
    public void onLeftButtonClick(View v) {
        dismiss();
    }

    @Override
    public void onRightButtonClick(View v) {
        dismiss();
        // Dismissing first removes the listener before the toggle request is sent.
        applyMainSpeaker();
    }

    @Override
    public void show() {
        // Text and button are adjusted before super.show, so the dialog opens with the give-up
        // wording.
        changeViewOfWaitMainSpeaker();
        UserModel.getInstance().addUserStateChangedListener(mainSpeakerListener);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UserModel.getInstance().removeUserStateChangedListener(mainSpeakerListener);
    }

    private void applyMainSpeaker() {
        // Does nothing when the attached activity is no longer running.
        if (isAttachedActivityRunning()) {
            if (UserModel.getInstance().getLocalUser().isListener()) {
                ToastUtils.shortToast(R.string.listnerNotSpeaker);
                return;
            }
            UserModel.getInstance().requestOrGiveUpLocalMainSpeaker();
        }
    }

    private void changeViewOfWaitMainSpeaker() {
        if (isAttachedActivityRunning()) {
            if (UserModel.getInstance().getLocalUser().isMainSpeakerWait()) {
                msgTextView.setText(context.getString(R.string.giveUpSpeakerTip));
                rightButton.setText(context.getString(R.string.giveUpApply));
                rightButton.setTextColor(context.getResources().getColor(R.color.textColorRedLight));
            }
        }
    }

    class MainSpeakerListener extends UserModel.SimpleUserStateChangedListener {
        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            super.onUserMainSpeakerChanged(user);
            // Closes the dialog only when all three hold: main-speaker status is done, the user is
            // local, and the dialog is showing.
            if (user.isMainSpeakerDone() && user.isLocalUser() && ApplyMainDialog.this.isShowing()) {
                ApplyMainDialog.this.dismiss();
            }
        }
    }
}

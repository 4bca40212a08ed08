/*
 * Lays out six equal-width buttons in one horizontal row, each wrapped in a FrameLayout so the
 * camera slot can be hidden as a whole and the chat slot can carry a red unread badge. Clicks are
 * forwarded to the BottomToolModel, and the model answers through the public setters, which take
 * ViewState objects that give each state's icon, text colour and toast text. Dialogs are built on
 * demand and not reopened while one of the same kind is showing. Touch blocking can be switched on
 * so that the whole bar ignores input.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

/**
 * Bottom bar of the meeting: microphone, camera, share, chat (with the unread count), attendees
 * and more. Clicks go to the BottomToolModel, which calls back with the states to show. The
 * camera and share menus report their shown/hidden state to the DialogStateListener (the
 * toolbar auto-hide timer pauses meanwhile).
 */
public class BottomToolBar extends LinearLayout implements View.OnClickListener {

    public interface DialogStateListener {
        void onCameraOrShareDialogStateChanged(boolean isShowDialog);
    }

    /**
     * Null until setBottomToolModel is called; until then onClick ignores every button.
     */
    private BottomToolModel bottomToolModel;
    private DialogStateListener dialogStateListener;
    /**
     * When true the bar consumes every touch, so none of its buttons get clicks.
     */
    private boolean interruptEvent = false;

    private TextView speechButton;
    /**
     * Kept so setCameraLayoutVisible hides the whole camera slot rather than only its text.
     */
    private FrameLayout cameraLayout;
    private TextView cameraButton;
    private TextView shareButton;
    private TextView chatButton;
    private TextView unreadMsgTextView;
    private TextView usersButton;
    private TextView moreButton;

    /**
     * Last share state applied, read by isShareButtonSharingState; null before the first update.
     */
    private ViewState.ShareState shareState;

    /**
     * The last dialog of each kind is kept only to tell whether it is still showing.
     */
    private ShareMenuDialog shareMenuDialog;
    private VideoChannelListDialog cameraMenuDialog;
    private ApplyMainDialog applyMainDialog;

    public BottomToolBar(Context context) {
        this(context, null);
    }

    public BottomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initViews(context);
    }

    /**
     * Converts dp to pixels for this display, for example 16dp at density 3.0 gives 48 px; the
     * cast drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Buttons are added left to right in this order: speech, camera, share, chat, users, more.
     */
    private void initViews(Context context) {
        speechButton = createButton(context, R.string.meetui_bottom_speech);
        addItem(wrap(context, speechButton));
        cameraButton = createButton(context, R.string.meetui_bottom_video);
        cameraLayout = wrap(context, cameraButton);
        addItem(cameraLayout);
        shareButton = createButton(context, R.string.meetui_bottom_share);
        addItem(wrap(context, shareButton));
        chatButton = createButton(context, R.string.meetui_bottom_chat);
        FrameLayout chatLayout = wrap(context, chatButton);
        unreadMsgTextView = new TextView(context);
        unreadMsgTextView.setTextColor(Color.WHITE);
        unreadMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        unreadMsgTextView.setGravity(Gravity.CENTER);
        unreadMsgTextView.setMinWidth(dp(16));
        unreadMsgTextView.setPadding(dp(3), 0, dp(3), 0);
        // Red rounded background whose 8dp radius is half the 16dp height, and the minimum width
        // equals that height, so a one-digit count shows as a circle.
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp(8));
        unreadMsgTextView.setBackgroundDrawable(badge);
        unreadMsgTextView.setVisibility(GONE);
        // The badge sits in the top-right corner of the chat slot, over the chat button, 8dp from
        // the right edge and 2dp from the top.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.RIGHT);
        badgeParams.rightMargin = dp(8);
        badgeParams.topMargin = dp(2);
        chatLayout.addView(unreadMsgTextView, badgeParams);
        addItem(chatLayout);
        usersButton = createButton(context, R.string.meetui_bottom_users);
        addItem(wrap(context, usersButton));
        moreButton = createButton(context, R.string.meetui_bottom_more);
        addItem(wrap(context, moreButton));
    }

    private TextView createButton(Context context, int textRes) {
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Every button starts in the normal colour until applyState gives it a state's colour.
        button.setTextColor(getResources().getColor(R.color.toolbar_item_normal));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    private FrameLayout wrap(Context context, TextView button) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private void addItem(View item) {
        // Width 0 with weight 1 shares the row evenly: each of the six slots takes one sixth, or
        // one fifth while the camera slot is GONE.
        addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setBottomToolModel(BottomToolModel bottomToolModel) {
        this.bottomToolModel = bottomToolModel;
    }

    public void setDialogStateListener(DialogStateListener dialogStateListener) {
        this.dialogStateListener = dialogStateListener;
    }

    public void setInterruptEvent(boolean interruptEvent) {
        this.interruptEvent = interruptEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting takes touches away from the buttons, and onTouchEvent below then consumes
        // them, so the gesture also ends at the bar instead of passing to views underneath.
        if (interruptEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interruptEvent) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCameraLayoutVisible(int visibility) {
        cameraLayout.setVisibility(visibility);
    }

    private void applyState(TextView button, ViewState.BasicState state) {
        // A null state leaves the button exactly as it is.
        if (state == null) {
            return;
        }
        // The state's drawable goes above the text and the other three sides are cleared; its
        // colour replaces the text colour.
        button.setCompoundDrawablesWithIntrinsicBounds(0, state.getStateDrawableResId(), 0, 0);
        button.setTextColor(getResources().getColor(state.getStateTextColorId()));
    }

    public void setSpeechButtonState(ViewState.SpeechState speechState) {
        applyState(speechButton, speechState);
    }

    public void showSpeechStateToast(ViewState.SpeechState speechState) {
        if (speechState != null) {
            ToastUtils.shortToast(getContext(), speechState.getToastStrResId());
        }
    }

    public void setVideoButtonView(ViewState.VideoState videoState) {
        applyState(cameraButton, videoState);
    }

    public void setShareButtonState(ViewState.ShareState shareState) {
        // Stored even when null, so a null update makes isShareButtonSharingState false while the
        // button keeps its previous look.
        this.shareState = shareState;
        applyState(shareButton, shareState);
    }

    public boolean isShareButtonSharingState() {
        return shareState != null && shareState.isSharingState();
    }

    public void showMainSpeakerToast(ViewState.MainSpeakerState mainSpeakerState) {
        if (mainSpeakerState != null) {
            ToastUtils.shortToast(getContext(), mainSpeakerState.getToastResId());
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void notifyDialogState(boolean isShowing) {
        if (dialogStateListener != null) {
            dialogStateListener.onCameraOrShareDialogStateChanged(isShowing);
        }
    }

    /**
     * Shared by both menus, so whichever of them closes reports false.
     */
    private final DialogInterface.OnDismissListener menuDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            notifyDialogState(false);
        }
    };

    public void showShareMenu() {
        // A menu that is still showing is kept; otherwise a new dialog is built each time.
        if (shareMenuDialog != null && shareMenuDialog.isShowing()) {
            return;
        }
        shareMenuDialog = new ShareMenuDialog(getContext());
        shareMenuDialog.setOnDismissListener(menuDismissListener);
        // The listener hears about the menu before show() is called.
        notifyDialogState(true);
        // Passes whether the screen is currently landscape to the dialog's show.
        shareMenuDialog.show(isLandscape());
    }

    /**
     * The camera menu lists the local user's cameras with their on/off state.
     */
    public void showCameraMenu() {
        if (cameraMenuDialog != null && cameraMenuDialog.isShowing()) {
            return;
        }
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Without a local user no menu is built and the listener is not notified.
        if (localUser == null) {
            return;
        }
        cameraMenuDialog = new VideoChannelListDialog(getContext(), localUser);
        cameraMenuDialog.setOnDismissListener(menuDismissListener);
        notifyDialogState(true);
        cameraMenuDialog.show();
    }

    /**
     * Both this entry point and showNormalMainSpeakerDialog open the same ApplyMainDialog.
     */
    public void showShareMainSpeakerDialog() {
        showApplyMainDialog();
    }

    public void showNormalMainSpeakerDialog() {
        showApplyMainDialog();
    }

    private void showApplyMainDialog() {
        // No dismiss listener is set on this dialog, so it does not report to the
        // DialogStateListener.
        if (applyMainDialog != null && applyMainDialog.isShowing()) {
            return;
        }
        applyMainDialog = new ApplyMainDialog(getContext());
        applyMainDialog.show();
    }

    public void showGotoSettingDialog() {
        ReceiveDataRules.showGotoSettingDialog(getContext());
    }

    public void showListenerNoPermissionToast() {
        ToastUtils.shortToast(getContext(), R.string.meetui_listener_no_permission);
    }

    public void setUnreadMsgViewState(int unreadCount) {
        // Counts above 99 are capped, so 150 shows "99+"; a count of 0 shows "0" and still makes
        // the badge visible, so hiding is left to hideUnreadMsgView.
        unreadMsgTextView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        unreadMsgTextView.setVisibility(VISIBLE);
    }

    public void hideUnreadMsgView(int unreadCount) {
        // Hides the badge whatever count is passed; its text stays until the next
        // setUnreadMsgViewState.
        unreadMsgTextView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setBottomToolModel is called are dropped.
        if (bottomToolModel == null) {
            return;
        }
        // Buttons are matched by identity, and each one calls exactly one model handler.
        if (v == speechButton) {
            bottomToolModel.dealSpeech();
        } else if (v == cameraButton) {
            bottomToolModel.dealVideo();
        } else if (v == shareButton) {
            bottomToolModel.dealShare();
        } else if (v == chatButton) {
            bottomToolModel.dealChat();
        } else if (v == usersButton) {
            bottomToolModel.dealUser();
        } else if (v == moreButton) {
            bottomToolModel.dealMore();
        }
    }
}

/*
 * Drives the more menu from UserModel and MeetingModel. start subscribes a main-speaker listener
 * once. Every moment the menu may be seen funnels into refreshViews: start, resume, becoming
 * visible, or a local-user speaker change. refreshViews redraws the share and main-speaker rows
 * from the local user's current state. The main-speaker and room-info actions record a usage event
 * through UmsUserFactory first, and back is signalled over EventBus.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.model.umsuser.UmsUserFactory;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the "more" menu: applying for / giving up the main speaker, the room info page and
 * the invitation text. The main-speaker row follows the local user's state.
 */
public class MorePresenterImpl implements IMoreContract.IMorePresenter {

    private final IMoreContract.IMoreView moreView;
    /**
     * A single listener instance is kept, so repeated starts add the same object, and isStarted
     * keeps it from being added twice.
     */
    private final MainSpeakerListener mainSpeakerListener = new MainSpeakerListener();
    private boolean isStarted = false;

    public MorePresenterImpl(IMoreContract.IMoreView moreView) {
        this.moreView = moreView;
        this.moreView.setPresenter(this);
    }

    @Override
    public void start() {
        if (!isStarted) {
            isStarted = true;
            UserModel.getInstance().addUserStateChangedListener(mainSpeakerListener);
        }
        // The refresh runs even when already started, so a repeated start still redraws the rows.
        refreshViews();
    }

    @Override
    public void onResume() {
        refreshViews();
    }

    private void refreshViews() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        moreView.setShareLayoutVisibility(true);
        // The share row is always shown, but it is enabled only while a network is available,
        // checked afresh on every refresh.
        moreView.setShareLayoutEnable(NetUtil.isNetworkAvailable(BaseApplication.getContext()));
        // Without a local user only the share row is updated; the main-speaker row keeps whatever
        // state it had.
        if (localUser == null) {
            return;
        }
        // A listener can never become main speaker, so the row is not offered.
        moreView.setMainSpeakerLayoutVisibility(!localUser.isListener());
        // Done takes priority over wait; a user in neither state gets the none row.
        if (localUser.isMainSpeakerDone()) {
            moreView.setMainSpeakerLayoutDone();
        } else if (localUser.isMainSpeakerWait()) {
            moreView.setMainSpeakerLayoutWait();
        } else {
            moreView.setMainSpeakerLayoutNone();
        }
    }

    @Override
    public void onMainSpeaker() {
        // The event is recorded before the checks, so taps by a listener or with no local user are
        // counted too.
        UmsUserFactory.createUmsUser().moreMainSpeakerEvent();
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        if (localUser == null) {
            return;
        }
        if (localUser.isListener()) {
            ToastUtils.shortToast(R.string.listnerNotSpeaker);
            return;
        }
        // The row is refreshed at once after the request; if UserModel later reports a
        // main-speaker change for the local user, the listener refreshes it again.
        UserModel.getInstance().requestOrGiveUpLocalMainSpeaker();
        refreshViews();
    }

    @Override
    public void onMeetingInfo() {
        UmsUserFactory.createUmsUser().moreMeetingInfoEvent();
        moreView.showMeetingInfo();
    }

    @Override
    public void onShare() {
        MeetingModel meetingModel = MeetingModel.getInstance();
        // Builds two lines from the label resources plus the meeting name and id; no separator is
        // added here beyond the newline.
        String content = BaseApplication.getContext().getString(R.string.meetui_meeting_name)
                + meetingModel.getMeetingName() + "\n"
                + BaseApplication.getContext().getString(R.string.meetui_meeting_number)
                + meetingModel.getMeetingId();
        moreView.showShare(content);
    }

    @Override
    public void onBack() {
        EventBus.getDefault().post(new BaseDto(215));
    }

    @Override
    public void onMoreViewVisible(boolean isVisible) {
        if (isVisible) {
            refreshViews();
        }
    }

    private class MainSpeakerListener extends UserModel.SimpleUserStateChangedListener {
        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            // Only changes of the local user matter, because the rows show only the local user's
            // state.
            if (user != null && user.isLocalUser()) {
                refreshViews();
            }
        }
    }
}

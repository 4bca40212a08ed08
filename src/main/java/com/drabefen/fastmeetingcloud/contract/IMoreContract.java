/*
 * Pairs the meeting's "more" menu view with its presenter. The main-speaker entry has three
 * display states (none, wait, done) that the presenter selects, and the presenter hands the share
 * text to the view.
 */
package com.drabefen.fastmeetingcloud.contract;

/**
 * "More" menu of the meeting: main speaker, room info, invitation.
 */
public interface IMoreContract {

    interface IMoreView {
        void setPresenter(IMorePresenter presenter);

        void setShareLayoutVisibility(boolean isVisible);

        void setShareLayoutEnable(boolean isEnable);

        void setMainSpeakerLayoutVisibility(boolean isVisible);

        /**
         * The three methods from here put the main-speaker entry into one of its three states.
         */
        void setMainSpeakerLayoutNone();

        void setMainSpeakerLayoutWait();

        void setMainSpeakerLayoutDone();

        void showMeetingInfo();

        void showShare(String shareContent);
    }

    interface IMorePresenter {
        void start();

        void onResume();

        void onMainSpeaker();

        void onMeetingInfo();

        void onShare();

        void onBack();

        void onMoreViewVisible(boolean isVisible);
    }
}

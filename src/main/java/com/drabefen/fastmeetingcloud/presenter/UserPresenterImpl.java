/*
 * Keeps the attendee fragment in step with UserModel through two channels: its Observable
 * notifications, and a state listener for main-speaker and user-count changes. Every path ends in
 * refresh, which hops to the main thread and hands the fragment a fresh list of users. start
 * subscribes both channels once and refreshes; onStop removes both.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.fragment.UserFragment;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Presenter of the attendee list: follows UserModel (users joining, leaving or changing state)
 * and hands the current list to the fragment on the main thread.
 */
public class UserPresenterImpl implements Observer {

    private final UserFragment userFragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UserStateListener userStateListener = new UserStateListener();
    /**
     * Keeps start and onStop symmetric, so both subscriptions are added and removed together and
     * never twice.
     */
    private boolean isStarted = false;

    public UserPresenterImpl(UserFragment userFragment) {
        this.userFragment = userFragment;
        this.userFragment.setPresenter(this);
    }

    public void start() {
        if (!isStarted) {
            isStarted = true;
            UserModel.getInstance().addObserver(this);
            UserModel.getInstance().addUserStateChangedListener(userStateListener);
        }
        refresh();
    }

    public void onStop() {
        if (isStarted) {
            isStarted = false;
            UserModel.getInstance().deleteObserver(this);
            UserModel.getInstance().removeUserStateChangedListener(userStateListener);
        }
    }

    public void onBack() {
        EventBus.getDefault().post(new BaseDto(215));
    }

    /**
     * Sends the current attendee list to the view.
     */
    public void refresh() {
        // Notifications can come on any thread; off the main thread, refresh re-posts itself and
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            return;
        }
        // The fragment gets its own list, so later changes to the model's collection do not alter
        // what is shown until the next refresh.
        userFragment.showUsers(new ArrayList<BaseUser>(UserModel.getInstance().getUsers()));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any Observable notification triggers a full refresh; the argument is not looked at.
        refresh();
    }

    private class UserStateListener extends UserModel.SimpleUserStateChangedListener {
        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            refresh();
        }

        @Override
        public void onMeetingUserNumberChanged(int number) {
            refresh();
        }
    }
}

/*
 * Presenter that connects a view listing whiteboards, screen shares and media shares to three
 * singleton models. It passes itself to the view in the constructor. start() registers it with
 * each model and onStop() removes it, so the two calls must be paired. User selections mark the
 * chosen model as showing and post a typed BaseDto on the default EventBus. Model notifications
 * refresh either one whiteboard or the whole list in the view.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class SwitchWhiteBoardPresenterImpl implements
        ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter, Observer,
        VncRecvModel.VNCStateChangeListener, MediaShareModel.MediaStateChangeListener {

    ISwitchWhiteBoardContract.ISwitchWhiteBoardView switchWhiteBoardContactView;
    WhiteBoardModel whiteBoardModel;
    VncRecvModel shareScreenModel;
    MediaShareModel mediaShareModel;


    public SwitchWhiteBoardPresenterImpl(ISwitchWhiteBoardContract.ISwitchWhiteBoardView switchWhiteBoardContactView) {
        this.switchWhiteBoardContactView = switchWhiteBoardContactView;
        whiteBoardModel = WhiteBoardModel.getInstance();
        shareScreenModel = VncRecvModel.getInstance();
        mediaShareModel = MediaShareModel.getInstance();

        // The view gets its presenter here, in the constructor, so it can call back before start()
        // has registered any listeners.
        this.switchWhiteBoardContactView.setPresenter(this);
    }


    @Override
    public void closeWhiteBoard(long wbId) {

        // The id -11111L takes its own path: it posts type 111 and never reaches closeWb.
        if (wbId == -11111L) {
            EventBus.getDefault().post(new BaseDto(111));
        } else {
            BaseShareBean byId = WhiteBoardManager.getById(wbId);
            if (byId != null) {
                // Type 210 is posted only when the board being closed is currently shown. An id
                // that getById does not know returns null, which skips the post but still calls
                // closeWb.
                if (byId.isShow()) {
                    EventBus.getDefault().post(new BaseDto(210));
                }
            }
            whiteBoardModel.closeWb(wbId);

        }
    }

    @Override
    public void mediaShareStateChange(BaseUser user, byte mediaAudioAuth, byte mediaVideoAuth) {
        // Audio mode needs audio authority set and video authority clear. For example (1,0) gives
        // true, while (1,1) and (0,0) give false.
        if (mediaAudioAuth != 0 && mediaVideoAuth == 0) {
            switchWhiteBoardContactView.setIsAudio(true);
        } else {
            switchWhiteBoardContactView.setIsAudio(false);
        }
        // The list is rebuilt only once the user's media share has ended; a null user skips the
        // refresh.
        if (user != null && user.isMediaShareNone()) {
            switchWhiteBoardContactView.updateAdapterData();
        }
    }

    @Override
    public void onStop() {
        // This undoes the three registrations made in start(), so the singleton models stop
        // calling back into this presenter and its view.
        whiteBoardModel.deleteObserver(this);
        shareScreenModel.removeVncStateChangeListener(this);
        mediaShareModel.removeMediaStateChangeListener(this);

    }

    /**
     * 点击了音视频分享
     */
    @Override
    public void selectMediaShare() {
        mediaShareModel.setMediaShareShowing();
        EventBus.getDefault().post(new BaseDto(220));

    }

    /**
     * 选择了 发送共享的界面
     */
    @Override
    public void selectSendShareScreen() {
        shareScreenModel.setShareScreenIsShowing();
        EventBus.getDefault().post(new BaseDto(221));
    }

    /**
     * 点击了共享屏幕
     */
    @Override
    public void selectShareScreen() {
        shareScreenModel.setShareScreenIsShowing();
        EventBus.getDefault().post(new BaseDto(211));

    }

    /**
     * 点击了白板布局
     */
    @Override
    public void selectWhiteBoard(long wbId) {
        // The board is marked as showing before it is activated, then type 210 is posted, the same
        // type closeWhiteBoard posts for a shown board.
        whiteBoardModel.setWhiteboardIsShowing(wbId);
        whiteBoardModel.activeWb(wbId);
        EventBus.getDefault().post(new BaseDto(210));

    }

    @Override
    public void vncStateChange(BaseUser user) {
        // As with media shares, the list is refreshed only when the user's VNC share has ended.
        if (user != null && user.isVncNone()) {
            switchWhiteBoardContactView.updateAdapterData();
        }
    }

    @Override
    public void start() {

        // java.util.Observable.addObserver skips an observer that is already registered.
        whiteBoardModel.addObserver(this);
//        添加 VNC监听
        shareScreenModel.setVncStateChangeListener(this);
//        添加音视频监听
        mediaShareModel.addMediaStateChangeListener(this);

    }

    @Override
    public void vncViewMPNotify() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications that arrive while the view is hidden are dropped here and are not replayed
        // later.
        if (switchWhiteBoardContactView.isHidden()) {
            return;
        }


        // The argument must be a Map holding Long values under "event" and "wbid". Any other type
        // throws ClassCastException, and a missing "wbid" fails on unboxing.
        Map map = (Map) arg;
        int notifyType = ((Long) map.get("event")).intValue();
        long wbid = (Long) map.get("wbid");

        // Events 3 and 4 refresh one board. Event 7 posts type 216 once no whiteboard remains,
        // otherwise it rebuilds the list. Events 2 and 8 rebuild the list, and all other values
        // are ignored.
        switch (notifyType) {
            case 3:
            case 4:
                switchWhiteBoardContactView.refreshWhiteBoard(wbid);
                break;
            case 7:
                if (WhiteBoardManager.isEmpty()) {
                    EventBus.getDefault().post(new BaseDto(216));
                } else {
                    switchWhiteBoardContactView.updateAdapterData();
                }
                break;
            case 2:
            case 8:
                switchWhiteBoardContactView.updateAdapterData();

                break;
        }
    }
}

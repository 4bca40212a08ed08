/*
 * Connects a mark-whiteboard view to WhiteBoardModel changes and to the local user's mark
 * permission. While the view is not hidden, whiteboard event 3 refreshes it and events 7 and 10
 * post a type-216 BaseDto. When the local user's mark permission is cleared while the view is
 * showing, it posts the same event and stops drawing, unless isMainSpeakerDone is true. The
 * listenersRegistered flag keeps each add paired with one remove.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardModel;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor registers both an observer and a user listener; onStop() removes both and
 * start() registers them again.
 */
public class MarkWhiteBoardPresenter extends UserModel.SimpleUserStateChangedListener implements
        IMarkWhiteBoardContract.IMarkWhiteBoardPresenter, Observer {

    IMarkWhiteBoardContract.IMarkWhiteBoardView markWhiteBoardContactView;

    WhiteBoardModel whiteBoardModel;

    /**
     * Guards start and onStop so repeated calls neither add this twice nor remove it twice.
     */
    private boolean listenersRegistered;

    public MarkWhiteBoardPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardView
                                           markWhiteBoardDialg) {
        this.markWhiteBoardContactView = markWhiteBoardDialg;
        whiteBoardModel = WhiteBoardModel.getInstance();
        whiteBoardModel.addObserver(this);
        this.markWhiteBoardContactView.setPresenter(this);
        UserModel.getInstance().addUserStateChangedListener(this);
        listenersRegistered = true;
    }

    @Override
    public void start() {
        if (!listenersRegistered) {
            whiteBoardModel.addObserver(this);
            UserModel.getInstance().addUserStateChangedListener(this);
            listenersRegistered = true;
        }
    }

    @Override
    public void onStop() {
        if (listenersRegistered) {
            whiteBoardModel.deleteObserver(this);
            UserModel.getInstance().removeUserStateChangedListener(this);
            listenersRegistered = false;
        }
    }

    // 获取当前白板
    @Override
    public WhiteBoard getWhiteBoard() {
        return whiteBoardModel.getActiveWhiteBoard();
    }

    @Override
    public void onUserWBMarkChanged(BaseUser user) {
        super.onUserWBMarkChanged(user);
        // If isMainSpeakerDone is true, mark changes never close the view.
        if (UserModel.getInstance().getLocalUser() != null && UserModel.getInstance()
                .getLocalUser().isMainSpeakerDone()) {
            return;
        }

        // 自己被禁止标记且对话框未隐藏时，发送事件并停止绘制
        if (UserModel.getInstance().getLocalUser() != null && !UserModel
                .getInstance().getLocalUser().isWBMarkDone() && !markWhiteBoardContactView
                .isHidden()) {
            BaseDto baseDto = new BaseDto(216);
            EventBus.getDefault().post(baseDto);
            markWhiteBoardContactView.stopDraw(true);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // While the view is hidden, whiteboard changes are dropped, not queued.
        if (markWhiteBoardContactView.isHidden()) {
            return;
        }
        // The payload must be a Map with Long values under event and wbid; if either key is
        // missing, unboxing throws NullPointerException.
        Map<String, Long> tmpMap = (Map<String, Long>) o;
        long event = tmpMap.get("event");
        long wbid = tmpMap.get("wbid");
        // The event code is cast to int only so it can be switched on; codes other than 3, 7 and
        // 10 are ignored.
        switch ((int) event) {
            case 3:
                markWhiteBoardContactView.refreshWhiteBoardView();
                break;
            case 7:
            // Events 7 and 10 share the close path.
            case 10:
                //关闭标记白板对话框
                BaseDto baseDto = new BaseDto(216);
                EventBus.getDefault().post(baseDto);
                break;
            default:
                break;
        }
    }
}

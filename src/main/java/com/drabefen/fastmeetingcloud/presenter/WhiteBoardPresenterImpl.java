/*
 * Links WhiteBoardModel and EventBus to the whiteboard view. start fetches the model if
 * initWhiteBoardModel was not called, subscribes to both once and shows the current board; onStop
 * unsubscribes from both. Model notifications arrive as a map holding event and wbid entries. They
 * are moved to the main thread and, depending on the event code, redraw the active board through
 * showActiveWhiteBoard. EventBus events either toggle the obstacle marks or open a board from a
 * string value.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.share.WhiteBoardView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Presenter of the whiteboard page: follows WhiteBoardModel (open, content, page, close, active,
 * showing events) and shows the active board with its title; the obstacle marks follow the video
 * strip (hidden while it is collapsed). A tap toggles the toolbars (217).
 */
public class WhiteBoardPresenterImpl implements IWhiteBoardContract.IWhiteBoardPresenter,
        WhiteBoardView.ChangePageCallback, Observer {

    private final IWhiteBoardContract.IWhiteBoardView whiteBoardView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until initWhiteBoardModel or start runs; an onStop before any start does nothing,
     * because isStarted guards it.
     */
    private WhiteBoardModel whiteBoardModel;
    private boolean isStarted = false;

    public WhiteBoardPresenterImpl(IWhiteBoardContract.IWhiteBoardView whiteBoardView) {
        this.whiteBoardView = whiteBoardView;
        this.whiteBoardView.setPresenter(this);
    }

    @Override
    public void initWhiteBoardModel() {
        whiteBoardModel = WhiteBoardModel.getInstance();
    }

    @Override
    public void start() {
        // start also works without a prior initWhiteBoardModel call, by fetching the model itself.
        if (whiteBoardModel == null) {
            initWhiteBoardModel();
        }
        if (!isStarted) {
            isStarted = true;
            whiteBoardModel.addObserver(this);
            EventBus.getDefault().register(this);
        }
        showActiveWhiteBoard();
    }

    @Override
    public void onStop() {
        if (isStarted) {
            isStarted = false;
            whiteBoardModel.deleteObserver(this);
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    private void showActiveWhiteBoard() {
        WhiteBoard whiteBoard = whiteBoardModel.getActiveWhiteBoard();
        whiteBoardView.changeWhiteBoard(whiteBoard);
        // Without an active board the view receives null and the meeting name is shown as the
        // title.
        whiteBoardView.updateWhiteBoardTitle(whiteBoard == null ? MeetingModel.getInstance().getMeetingName()
                : whiteBoard.getTitle());
        whiteBoardView.refreshWhiteBoardView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseDto baseDto) {
        if (baseDto instanceof VideoScrollViewEvent) {
            // Any strip style other than 0 shows the marks; style 0 hides them.
            whiteBoardView.setObstacleNeedShow(((VideoScrollViewEvent) baseDto).getStyle() != 0);
        } else if (baseDto.getType() == 101 || baseDto.getType() == 103) {
            // an opened document (its guid) or a picked/photographed picture (its path)
            whiteBoardModel.openWb(baseDto.getStringValue());
        }
    }

    @Override
    public void update(Observable o, final Object arg) {
        // Re-posts itself with the same argument; the Observable is not used, so null is passed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    update(null, arg);
                }
            });
            return;
        }
        // The argument must be a map holding both event and wbid; a missing key would throw when
        // it is unboxed.
        Map<String, Long> map = (Map<String, Long>) arg;
        int event = map.get("event").intValue();
        long wbid = map.get("wbid");
        switch (event) {
            // Events 3 and 4 redraw only when their wbid equals the active board's id; events 2,
            // 7, 8, 9 and 10 always redraw, and other codes are ignored.
            case 3:
            case 4:
                WhiteBoard active = whiteBoardModel.getActiveWhiteBoard();
                if (active != null && active.getId() == wbid) {
                    showActiveWhiteBoard();
                }
                break;
            case 2:
            case 7:
            case 8:
            case 9:
            case 10:
                showActiveWhiteBoard();
                break;
            default:
                break;
        }
    }
}

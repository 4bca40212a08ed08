/*
 * Loads the room list from a native SelectRoomConfState session and hands it to one
 * OnRoomListCallback. requestRoomList stores the callback, creates the native state on first use
 * (registering this object for its notifications), clears the collected rooms, arms a 30 s
 * main-thread timeout and calls selectRoom. Every native notification cancels that timeout.
 * loadRoomList collects batches and reports them when isEnd arrives, while onActionResult and
 * onSessionClosed report failures. release detaches the native state, cancels and releases it on a
 * worker thread, then signals cancellation on the main thread.
 */
package com.drabefen.fastmeetingcloud.model.roomlistload;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.SelectRoomConfState;
import com.drabefen.nativeapi.interfaces.SelectRoomConfStateNotify;

import java.util.ArrayList;
import java.util.List;

public class PrivateRoomListLoad implements SelectRoomConfStateNotify {

    private SelectRoomConfState selectRoomConfState;

    private static final String TAG = "PrivateRoomListLoad";

    // 当前尝试获取房间列表的总时间 30s
    private static final int TIMEOUT = 30000;

    /**
     * Failure codes passed to onRoomListFail; onActionResult forwards the native non-zero result
     * through the same method, so callers receive both kinds of code there.
     */
    public static final int LOAD_FAIL_SESSION_CLOSED = -10001;

    public static final int ROOM_LIST_EMPTY = -10002;

    public static final int NET_ERROR = -10003;

    private OnRoomListCallback roomListCallback;

    private OnRoomListCanceledCallback roomListCanceledCallback;

    private ArrayList<MeetingRoomInfo> meetingRoomInfos = new ArrayList<>();

    private Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts requests so a pending release can tell whether a newer request has set
     * roomListCallback since the release began.
     */
    private int requestCount;

    /**
     * The new callback replaces any earlier one, which then receives nothing more.
     */
    public void requestRoomList(OnRoomListCallback callback) {
        LogUtil.i(TAG, "start request room list");
        requestCount++;
        this.roomListCallback = callback;
        resetAndRequestRoomList();
    }

    /**
     * The native state must exist before selectRoom is called. Clearing the rooms first keeps a
     * repeated request from adding to the previous list.
     */
    private void resetAndRequestRoomList() {
        initSelectRoomConfState();
        meetingRoomInfos.clear();
        setTimeout();
        selectRoomConfState.selectRoom();
    }

    private void cancelRequestRoomList() {
        if (selectRoomConfState != null) {
            selectRoomConfState.cancelSelectRoom();
            selectRoomConfState.release();
            selectRoomConfState = null;
        }
    }

    /**
     * Removing all pending messages keeps at most one timeout armed. The callback is cleared
     * before it is invoked, so batches that arrive after the 30 s (30000 ms) timeout reach no one.
     */
    private void setTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnRoomListCallback timedOutCallback = roomListCallback;
                roomListCallback = null;
                if (timedOutCallback != null) {
                    timedOutCallback.onRoomListFail(NET_ERROR);
                }
            }
        }, TIMEOUT);
    }

    private void initSelectRoomConfState() {
        if (selectRoomConfState == null) {
            selectRoomConfState = new SelectRoomConfState();
            selectRoomConfState.initAction(this);
        }
    }

    /**
     * Passes a copy so later batches or the clear in a new request do not change the list the
     * receiver already holds.
     */
    private void notifyRoomListChanged() {
        if (roomListCallback != null) {
            if (meetingRoomInfos.size() > 0) {
                ArrayList<MeetingRoomInfo> meetingRoomInfoList = new ArrayList<>();
                meetingRoomInfoList.addAll(meetingRoomInfos);
                roomListCallback.onRoomList(meetingRoomInfoList);
            } else {
                roomListCallback.onRoomListFail(ROOM_LIST_EMPTY);
            }
        }
    }

    /**
     * A result of 0 is not reported. It still cancels the timeout, so the room batches that follow
     * have no deadline.
     */
    @Override
    public void onActionResult(int result) {
        LogUtil.i(TAG, "OnActionResult, result = " + result);
        timeoutHandler.removeCallbacksAndMessages(null);
        if (roomListCallback != null && result != 0) {
            roomListCallback.onRoomListFail(result);
        }
    }

    @Override
    public void onSessionClosed() {
        LogUtil.i(TAG, "OnSessionClosed");
        timeoutHandler.removeCallbacksAndMessages(null);
        if (roomListCallback != null) {
            roomListCallback.onRoomListFail(LOAD_FAIL_SESSION_CLOSED);
        }
    }

    /**
     * Batches accumulate until one has isEnd set. For example, batches of 3 and then 2 rooms, the
     * second with isEnd, deliver 5 rooms. A null array that has isEnd still ends the load with
     * what was collected, or with ROOM_LIST_EMPTY if nothing was collected.
     */
    @Override
    public void loadRoomList(RoomInfo[] roomInfoList, boolean isEnd) {
        LogUtil.i(TAG, "LoadRoomList");
        timeoutHandler.removeCallbacksAndMessages(null);
        if (roomInfoList == null) {
            if (isEnd) {
                notifyRoomListChanged();
            }
            return;
        }
        for (RoomInfo roomInfo : roomInfoList) {
            MeetingRoomInfo meetingRoomInfo = new MeetingRoomInfo(roomInfo);
            meetingRoomInfos.add(meetingRoomInfo);
        }
        Log.e("devlog", "isTopNode:" + isEnd);
        if (isEnd) {
            notifyRoomListChanged();
        }
    }

    /**
     * Only cancels the timeout. The rooms collected so far are kept.
     */
    @Override
    public void resetRoomList() {
        LogUtil.i(TAG, "ResetRoomList");
        timeoutHandler.removeCallbacksAndMessages(null);

    }

    /**
     * selectRoomConfState is nulled at once, so a request made right after release creates a fresh
     * native state instead of reusing the one being torn down. For example, if release sees
     * requestCount 1 and a request raises it to 2 before the main-thread post runs, the new
     * roomListCallback survives.
     */
    public void release(OnRoomListCanceledCallback callback) {
        this.roomListCanceledCallback = callback;
        timeoutHandler.removeCallbacksAndMessages(null);
        final SelectRoomConfState releasedState = selectRoomConfState;
        selectRoomConfState = null;
        final int releasedRequest = requestCount;
        final OnRoomListCanceledCallback canceledCallback = callback;
        // Native cancel and release run on a worker thread; the callbacks are cleared on the main
        // thread after onRoomListCanceled unless a newer request or release has set them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (releasedState != null) {
                    releasedState.cancelSelectRoom();
                    releasedState.release();
                }
                LogUtil.i(TAG, "request room list canceled");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (canceledCallback != null) {
                            canceledCallback.onRoomListCanceled();
                        }
                        // Only clears the field if no later release has replaced it with another
                        // callback.
                        if (roomListCanceledCallback == canceledCallback) {
                            roomListCanceledCallback = null;
                        }
                        if (requestCount == releasedRequest) {
                            roomListCallback = null;
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnRoomListCallback {
        /**
         * 房间列表
         *
         * @param meetingRoomInfoList 房间列表
         */
        void onRoomList(List<MeetingRoomInfo> meetingRoomInfoList);

        /**
         * 获取房间列表失败
         *
         * @param failCode failCode
         */
        void onRoomListFail(int failCode);
    }

    public interface OnRoomListCanceledCallback {
        void onRoomListCanceled();
    }

}

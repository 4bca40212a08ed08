/*
 * Shows the private account's meeting-room list with pull-to-refresh, and can jump straight into a
 * room whose id is waiting in GlobalData.roomId. Requests go through PrivateRoomListLoad with
 * PrivateRoomListLoadListener as callback; results are sorted, passed to the shared
 * RoomListManager and pushed into the adapter. The first request after creation goes straight to
 * the list load, while later ones from resume or un-hide release the pending load, cancel the
 * login, log in again from the cached account and only then request the list; pull-to-refresh
 * always requests directly. Exiting uses the same release-then-cancel chain but ends by finishing
 * the activity and clearing the private-login flag.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.model.RoomComparator;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.roomlistload.PrivateRoomListLoad;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivateRoomListFragment extends BaseRoomListFragment implements RoomListActivity
        .ExitRoomListListener {
    private static final String TAG = "PrivateRoomListFragment";

    ListView roomListView;

    SwipeRefreshLayout refreshRoomlayout;

    LinearLayout noMeetingContainer;

    /**
     * Listview的 footerView ，为显示loading 而设
     */
    private TextView loadingTextView;

    /**
     * 房间列表listview 的adapter
     */
    private RoomListListViewAdapter adapter;

    /**
     * 房间列表回调引用变量
     */
    private PrivateRoomListLoadListener listLoadListener;

    /**
     * 私有房间列表请求
     */
    private PrivateRoomListLoad roomListLoad;

    /**
     * fragment 第一次创建标志，第一次直接请求房间列表，之后先取消登录再重新登录请求
     */
    private boolean isFirstCreate = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated here with no parent, then initViews, initData and initListeners run in that
        // order: the adapter needs the ListView found in initViews, and the listeners need both.
        View view = inflater.inflate(R.layout.fragment_private_room_list, null);
        initViews(view);
        initData();
        initListeners();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "destrory the private roomlistfragment");
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "privateRoomListFragment onDestroyView");
        super.onDestroyView();
    }

    /**
     * 加载房间列表界面
     */
    private void initViews(View view) {
        roomListView = (ListView) view.findViewById(R.id.lv_room_list);
        refreshRoomlayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_room_list);
        noMeetingContainer = (LinearLayout) view.findViewById(R.id.ll_no_meeting);

        refreshRoomlayout.setColorSchemeResources(R.color.toolbarBackgroundColor);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list,
                null);

        // loading 文案初始化
        loadingTextView = (TextView) footerView.findViewById(R.id.tv_loading);
        // Added as a non-selectable header, so the loading text sits above the rows and ignores
        // taps until setFragmentLoadingViewState hides it.
        roomListView.addHeaderView(footerView, null, false);
    }

    /**
     * 初始化房间列表请求和adapter
     */
    private void initData() {
        // 初始化回调引用对象
        roomListLoad = new PrivateRoomListLoad();
        listLoadListener = new PrivateRoomListLoadListener();

        // Backed by RoomListManager's shared list, with the per-row room info button hidden.
        adapter = new RoomListListViewAdapter(getActivity(), RoomListManager.getRoomList());
        adapter.setRoomInfoButtonVisible(false);
        roomListView.setAdapter(adapter);
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        roomListView.setOnItemClickListener(new RoomListItemOnclick());

        // Pull-to-refresh requests the list directly and skips the cancel-and-login path.
        refreshRoomlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRoomList();
            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.i(TAG, "onResume()");
        super.onResume();

        // Loads only when the base-class check passes and the fragment is not hidden;
        // isFirstCreate is cleared either way, so only the first resume can take the direct path.
        if (checkGcAndCrashLogin() && !isHidden()) {
            requestPrivateRoomList();
        }
        isFirstCreate = false;
    }

    /**
     * 请求加载私有房间列表
     */
    private void requestPrivateRoomList() {
        // Swipe is disabled while a request runs, which stops a second refresh from starting;
        // setFragmentLoadingViewState re-enables it on both success and failure.
        refreshRoomlayout.setEnabled(false);
        requestRoomListOrReLoginToRequestRoom();
    }

    private void requestRoomListOrReLoginToRequestRoom() {
        if (!isFirstCreate) {
            // 重新登录会议室再请求列表
            releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.RELOAD_ROOM_LIST));
        } else {
            // 直接请求房间列表
            requestRoomList();
        }
    }


    /**
     * 自定义实现的房间列表一些刷新操作的监听
     */
    private class PrivateRoomListLoadListener implements PrivateRoomListLoad.OnRoomListCallback {
        @Override
        public void onRoomList(List<MeetingRoomInfo> meetingRoomInfoList) {
            // Sorts the caller's list in place with RoomComparator before it is matched and
            // displayed.
            Collections.sort(meetingRoomInfoList, new RoomComparator());

            // When a room matches the pending GlobalData.roomId, the app enters it, resets the id
            // to 0 so later loads do not enter again, and finishes the activity; refreshRoomList
            // still runs but does nothing once the activity is no longer active.
            MeetingRoomInfo info = mathRoomId(GlobalData.roomId, meetingRoomInfoList);
            if (info != null) {
                startEnterRoom(info.getRoomId(), info.getRoomNodeId());
                GlobalData.roomId = 0;
                getActivity().finish();
            }
            refreshRoomList(meetingRoomInfoList);
        }

        @Override
        public void onRoomListFail(int errCode) {
            // -10002: 没有房间
            if (errCode == -10002) {
                // The no-room code is treated as a successful empty result, so the adapter count
                // becomes 0 and the empty hint shows; any other code keeps the old list and only
                // resets loading state.
                refreshRoomList(new ArrayList<MeetingRoomInfo>());
            } else {
                // 请求房间列表失败
                handleRefreshRoomListFail();
            }
        }
    }

    /**
     * 判断私有账号是否处于登录状态
     */
    @Override
    protected boolean isUserLoginNormal() {
        return GlobalData.isPrivateAccountLogin();
    }

    /**
     * 获取该房间号的房间信息
     */
    private MeetingRoomInfo mathRoomId(long roomId, List<MeetingRoomInfo> meetingRoomInfoList) {
        // Linear scan that returns the first room with that id, or null for an empty list or no
        // match.
        for (MeetingRoomInfo meetingRoomInfo : meetingRoomInfoList) {
            if (meetingRoomInfo.getRoomId() == roomId) {
                return meetingRoomInfo;
            }
        }
        return null;
    }

    /**
     * 刷新房间列表数据和界面
     */
    private void refreshRoomList(List<MeetingRoomInfo> meetingRoomInfoList) {
        // The guard skips all data and UI work when the activity is no longer active, such as a
        // reply arriving after it finished.
        if (UiHelper.isActivityActive(getActivity())) {
            RoomListManager.addAll(meetingRoomInfoList);

            // The adapter is refreshed from RoomListManager's list after the new rooms are handed
            // to it, not from the list passed in.
            adapter.updateData(RoomListManager.getRoomList());
            adapter.notifyDataSetChanged();

            setFragmentLoadingViewState();
            setNoMeetingContainerVisible();
        }
    }

    /**
     * 设置房间列表为空提示
     */
    private void setNoMeetingContainerVisible() {
        if (adapter.getCount() == 0) {
            noMeetingContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hint's layout space while rows are shown.
            noMeetingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 房间列表更新出现异常处理
     */
    private void handleRefreshRoomListFail() {
        if (UiHelper.isActivityActive(getActivity())) {
            setFragmentLoadingViewState();
            // A failure toast appears only while the fragment is visible and resumed; a background
            // failure just resets the loading state.
            if (isVisible() && isResumed()) {
                ToastUtils.shortToast(R.string.update_room_list_fail);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it reloads, using the re-login path once the first
        // resume has passed.
        if (hidden == false) {
            requestPrivateRoomList();
        }
    }

    /**
     * 设置房间列表loading 状态
     */
    private void setFragmentLoadingViewState() {
        // Ends the loading state after any result or failure: hides the header text, re-enables
        // the swipe gesture and stops its spinner.
        loadingTextView.setVisibility(View.GONE);
        refreshRoomlayout.setEnabled(true);
        refreshRoomlayout.setRefreshing(false);
    }

    /**
     * 使用上次缓存的账号重新登录，再请求房间列表
     */
    private void reLoginToRequestRoomList() {
        // 登陆请求房间
        AccountLoginManager.getInstance().loginByLastCache(new AccountLoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess() {
                // 登陆成功，重新请求房间列表
                requestRoomList();
            }

            @Override
            public void onLoginFailed(int result) {
                // 登陆失败
                handleRefreshRoomListFail();
            }
        });
    }

    /**
     * 请求私有房间列表
     */
    private void requestRoomList() {
        // Created again if absent so the request always has a loader.
        if (roomListLoad == null) {
            roomListLoad = new PrivateRoomListLoad();
        }
        roomListLoad.requestRoomList(listLoadListener);
    }

    /**
     * 退出房间列表界面通过回调，关闭登陆通道和房间列表请求线程
     */
    @Override
    public void exit() {
        LogUtil.i(TAG, "roomList out ,cancelLogin login and roomlist data");
        // 房间列表取消,登陆取消
        releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.QUIT_ROOM_LIST));
        // 退出登陆时，标记为私有登陆为false
        GlobalData.setPrivateAccountLogin(false);
    }

    /**
     * 在关闭房间列表，或是退出房间时，取消房间列表请求线程后，关闭登陆
     * 请求线程
     */
    private void releaseRoomListObjAndLogin(final AccountLoginManager.OnLoginCanceledCallback loginCanceledCallback) {
        // Steps run strictly in sequence: the list load is released first, login is cancelled only
        // inside that cancel callback, and the listener passed in acts only after login is
        // cancelled. When roomListLoad is null nothing runs and the callback never fires.
        if (roomListLoad != null) {
            // 取消房间列表请求回调
            roomListLoad.release(new PrivateRoomListLoad.OnRoomListCanceledCallback() {
                @Override
                public void onRoomListCanceled() {
                    // 房间列表请求取消成功
                    LogUtil.i(TAG, "room list canceled success");
                    AccountLoginManager.getInstance().cancelLogin(loginCanceledCallback);
                }
            });
        }
    }

    /**
     * 登录取消后退出房间列表或重新登录刷新列表
     */
    private class SimpleLoginCanceledListener implements AccountLoginManager.OnLoginCanceledCallback {
        static final int QUIT_ROOM_LIST = 1;
        static final int RELOAD_ROOM_LIST = 2;
        private int type;

        SimpleLoginCanceledListener(int type) {
            this.type = type;
        }

        @Override
        public void onLoginCanceled() {
            // Any type other than QUIT_ROOM_LIST, including RELOAD_ROOM_LIST, logs in again and
            // reloads.
            if (type == QUIT_ROOM_LIST) {
                // 登陆线程关闭，退出房间列表
                quitRoomList();
            } else {
                // 重新登录，刷新房间列表
                reLoginToRequestRoomList();
            }
        }
    }

    /**
     * 退出房间列表
     */
    private void quitRoomList() {
        // Assumes the host is RoomListActivity and finishes it with its animation only while it is
        // still active.
        RoomListActivity roomListActivity = (RoomListActivity) getActivity();
        if (UiHelper.isActivityActive(roomListActivity)) {
            roomListActivity.finishWithAnimation();
        }
    }
}

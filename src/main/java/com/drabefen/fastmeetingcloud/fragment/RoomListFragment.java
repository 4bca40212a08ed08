/*
 * Shows the account's rooms from MyRoomListManager in a ListView and refreshes them from the
 * server. On each resume, once checkGcAndCrashLogin passes, the cached list is shown at once and a
 * room-list request is sent. The request's callback parses the JSON with Gson, merges the rooms
 * into MyRoomListManager on the UI thread and rebinds the adapter. Item clicks go to
 * RoomListItemOnclick.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.domain.RoomListJson;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Room list of a cloud account: the account's own rooms, with the info button. The list is asked
 * for again on every resume, so a room created meanwhile shows.
 */
public class RoomListFragment extends BaseRoomListFragment {

    private static final String TAG = "RoomListFragment";

    private RoomListListViewAdapter adapter;

    public RoomListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a RoomListActivity, since the create button is reached through a cast
        // further down; any other host throws ClassCastException.
        ListView listView = new ListView(getActivity());
        adapter = new RoomListListViewAdapter(getActivity(), MyRoomListManager.getRoomList());
        adapter.setRoomInfoButtonVisible(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RoomListItemOnclick());
        // rooms are created on the cloud account: RoomListActivity's create button shows for this list only
        ((RoomListActivity) getActivity()).getBtnCreateMeeting().setVisibility(View.VISIBLE);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until onCreateView has run, so a resume without a view skips the
        // refresh.
        if (checkGcAndCrashLogin() && adapter != null) {
            adapter.updateData(MyRoomListManager.getRoomList());
            adapter.notifyDataSetChanged();
            new HttpRequest(getActivity()).getRoomListRequest(roomListCallback, "", 100);
        }
    }

    private HttpCallback roomListCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int errorCode) {
            LogUtil.i(TAG, "fail() errorCode=" + errorCode);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                // A null body, unreadable JSON or any other exception here is caught below and
                // only logged, and the list is left as it was.
                final List<MeetingRoomInfo> roomList =
                        new Gson().fromJson(response.body().string(), RoomListJson.class).getRoomList();
                Activity activity = getActivity();
                // Returns when the fragment has no activity, since there is then nothing to post
                // the update through.
                if (roomList == null || activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The manager is changed only on the UI thread, where the adapter reads
                        // it.
                        MyRoomListManager.addAll(roomList);
                        adapter.updateData(MyRoomListManager.getRoomList());
                        adapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    };

    @Override
    protected boolean isUserLoginNormal() {
        // Login counts as normal whenever global user info is set.
        return GlobalData.getCurrentUserInfo() != null;
    }
}

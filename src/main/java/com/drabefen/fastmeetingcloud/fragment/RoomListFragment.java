package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;

/**
 * Room list of a cloud account: the account's own rooms, with the info button.
 */
public class RoomListFragment extends BaseRoomListFragment {

    private RoomListListViewAdapter adapter;

    public RoomListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new RoomListListViewAdapter(getActivity(), MyRoomListManager.getRoomList());
        adapter.setRoomInfoButtonVisible(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RoomListItemOnclick());
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkGcAndCrashLogin() && adapter != null) {
            adapter.updateData(MyRoomListManager.getRoomList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isUserLoginNormal() {
        return GlobalData.getCurrentUserInfo() != null;
    }
}

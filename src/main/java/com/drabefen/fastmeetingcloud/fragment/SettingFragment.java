/*
 * Hosts a RoomListSettingLayout and has it re-read its setting state each time the page is shown
 * again. This happens both on resume and when the page is un-hidden, since hiding and showing a
 * fragment does not trigger onResume.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.view.RoomListSettingLayout;

/**
 * Settings tab of RoomListActivity: the room-list settings (receive video, about, feedback).
 */
public class SettingFragment extends Fragment {

    private RoomListSettingLayout settingLayout;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingLayout = new RoomListSettingLayout(getActivity());
        return settingLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before onCreateView, so calls that come earlier are skipped.
        if (settingLayout != null) {
            settingLayout.updateSettingState();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && settingLayout != null) {
            settingLayout.updateSettingState();
        }
    }
}

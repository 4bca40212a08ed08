package com.drabefen.fastmeetingcloud.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.util.LogUtil;

/**
 * Base of the room-list tabs of RoomListActivity. Entering a room hands it to LoadingActivity
 * (action "INTENT_ACTION_ROOM_LIST" with the room id and node id).
 */
public abstract class BaseRoomListFragment extends Fragment {

    private static final String TAG = "BaseRoomListFragment";

    /**
     * @return whether the account the list belongs to is logged in
     */
    protected abstract boolean isUserLoginNormal();

    /**
     * When the process was restored without a login (after a crash or being reclaimed), the list
     * cannot be used and the activity is closed.
     */
    protected boolean checkGcAndCrashLogin() {
        if (isUserLoginNormal()) {
            return true;
        }
        LogUtil.e(TAG, "user is not logged in, close the room list");
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        return false;
    }

    protected void startEnterRoom(long roomId, String roomNodeId) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoadingActivity.class);
        intent.setAction("INTENT_ACTION_ROOM_LIST");
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomNodeId", roomNodeId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * Enters the clicked room. Header and footer rows of the list carry no room and are ignored.
     */
    protected class RoomListItemOnclick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            if (!(item instanceof MeetingRoomInfo)) {
                return;
            }
            if (!checkGcAndCrashLogin()) {
                return;
            }
            MeetingRoomInfo roomInfo = (MeetingRoomInfo) item;
            startEnterRoom(roomInfo.getRoomId(), roomInfo.getRoomNodeId());
        }
    }
}

/*
 * Dialog that lists one user's video channels under the user's nickname; tapping a channel
 * switches that channel's video state for the user and closes the dialog. While shown, it observes
 * UserModel. Changes that include this user refresh the title and channel list, and the dialog
 * closes itself once the user has left the meeting. The observer is added in show and removed in
 * dismiss, so every show needs a matching dismiss to stop updates.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.VideoChannelListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.VideoChannel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class VideoChannelListDialog extends BaseDialog implements Observer {
    /**
     * The user whose channels are listed; it is assigned before initViews, which reads its
     * nickname and channel list.
     */
    private BaseUser user;

    ListView videoChannelListView;
    VideoChannelListAdapter adapter;
    TextView titleTextView;

    public VideoChannelListDialog(Context context, BaseUser user) {
        super(context);
        this.user = user;
        setContentView(R.layout.dialog_video_channel_list);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initValues() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the observer here pairs with the addObserver in show, so a dismissed dialog
        // stops receiving model updates.
        UserModel.getInstance().deleteObserver(this);
    }

    @Override
    protected void initListener() {
        videoChannelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while the user is not in the meeting, and the dialog stays
                // open.
                if (UserModel.getInstance().isUserInMeeting(user)) {
                    // The adapter item at the clicked position is a VideoChannel, and its byte id
                    // selects the channel to switch.
                    byte videoChannelId = ((VideoChannel) adapter.getItem(position)).id;
                    VideoModel.getInstance().switchVideoState(user, videoChannelId);
                    dismiss();
                }

            }
        });
    }

    @Override
    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.tv_title);
        videoChannelListView = (ListView) findViewById(R.id.listview_videoChannle);
        titleTextView.setText(user.getNickName());
        adapter = new VideoChannelListAdapter(context, user.getVideoChannelList(), user);
        videoChannelListView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // Observation starts only once the dialog is visible.
        UserModel.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The notification data is the list of users that changed.
        ArrayList<BaseUser> modifyUserList = (ArrayList<BaseUser>) data;
        if (isShowing()) {
            // The match uses equals. A notification whose list lacks this user closes the
            // dialog only once the user is no longer in the meeting.
            if (modifyUserList.contains(user)) {
                titleTextView.setText(user.getNickName());
                adapter.updateDataAndNotifyDataChanged(user.getVideoChannelList());
            } else if (!UserModel.getInstance().isUserInMeeting(user)) {
                dismiss();
            }
        }

    }
}

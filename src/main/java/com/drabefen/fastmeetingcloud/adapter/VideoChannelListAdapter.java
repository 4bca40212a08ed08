/*
 * Lists one user's camera channels, one TextView row each. A row reads the camera string, the
 * channel's place in the list counted from 1, and an on or off string. The row is painted blue
 * when the user reports that channel as done, and black otherwise.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.VideoChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per camera channel of a user, with the channel's on/off state.
 */
public class VideoChannelListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null; every channel then shows as off.
     */
    private final BaseUser user;
    private List<VideoChannel> channels;

    public VideoChannelListAdapter(Context context, List<VideoChannel> channels, BaseUser user) {
        this.context = context;
        this.user = user;
        this.channels = channels == null ? new ArrayList<VideoChannel>() : channels;
    }

    public void updateDataAndNotifyDataChanged(List<VideoChannel> channels) {
        this.channels = channels == null ? new ArrayList<VideoChannel>() : channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are keyed by the channel's own id rather than by position.
        return channels.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Only a recycled TextView is reused; anything else gets a new padded row. The text color
        // is set on every bind, not here.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        VideoChannel channel = channels.get(position);
        // Looks the state up by channel.id, not by position.
        boolean isOpen = user != null && user.isVideoChannelDone(channel.id);
        // The number shown is position + 1, not the channel id, so the first row reads as camera 1
        // whatever its id is.
        textView.setText(context.getString(R.string.meetui_camera) + (position + 1) + "  "
                + context.getString(isOpen ? R.string.meetui_camera_on : R.string.meetui_camera_off));
        textView.setTextColor(isOpen ? context.getResources().getColor(R.color.toolbar_item_applied_blue) : Color.BLACK);
        return textView;
    }
}

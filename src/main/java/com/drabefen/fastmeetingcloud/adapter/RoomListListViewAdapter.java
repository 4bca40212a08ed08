/*
 * Turns a list of meeting rooms into list rows that are built in code rather than inflated. Each
 * row shows the room name, with every case-insensitive match of the current keyword painted red,
 * then the room number and a "current/max" user count. An optional info button starts
 * MeetingInfoActivity for that row's room. The setters change state that only the next getView
 * reads, so the list changes on screen only after the caller triggers a redraw.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.MeetingInfoActivity;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the room list: room name (the search keyword highlighted), room number and the number
 * of users; an optional info button opens the room's details.
 */
public class RoomListListViewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null: both the constructor and updateData turn a null list into an empty one, so
     * getCount can call size() directly.
     */
    private List<MeetingRoomInfo> roomList;
    /**
     * Read on every bind, so a change shows in rows drawn after it.
     */
    private boolean roomInfoButtonVisible = true;
    /**
     * Null or empty means no highlighting.
     */
    private String keyWord;

    public RoomListListViewAdapter(Context context, List<MeetingRoomInfo> roomList) {
        this.context = context;
        this.roomList = roomList == null ? new ArrayList<MeetingRoomInfo>() : roomList;
    }

    public void setRoomInfoButtonVisible(boolean visible) {
        this.roomInfoButtonVisible = visible;
    }

    /**
     * Does not call notifyDataSetChanged itself; the caller must do so before the new rooms
     * appear.
     */
    public void updateData(List<MeetingRoomInfo> roomList) {
        this.roomList = roomList == null ? new ArrayList<MeetingRoomInfo>() : roomList;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    @Override
    public Object getItem(int position) {
        return roomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Converts dp to pixels and truncates; at density 2.0, dp(16) gives 32 pixels.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is built only when there is no recycled view, and its four text views are cached
        // in the tag so later binds skip findViewById and allocation.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.nameTextView = new TextView(context);
            holder.nameTextView.setTextColor(Color.BLACK);
            holder.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.numberTextView = new TextView(context);
            holder.numberTextView.setTextColor(Color.GRAY);
            holder.numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            texts.addView(holder.nameTextView);
            texts.addView(holder.numberTextView);
            // A width of zero with weight 1 makes the text column take all the width left over,
            // which pushes the user count and the info button to the right edge.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.userCountTextView = new TextView(context);
            holder.userCountTextView.setTextColor(Color.GRAY);
            row.addView(holder.userCountTextView);
            holder.infoTextView = new TextView(context);
            holder.infoTextView.setText("i");
            holder.infoTextView.setTextColor(Color.BLUE);
            holder.infoTextView.setPadding(dp(16), 0, 0, 0);
            // The button handles its own click; the row stays clickable for the list.
            holder.infoTextView.setFocusable(false);
            row.addView(holder.infoTextView);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the anonymous click listener below can capture the room.
        final MeetingRoomInfo roomInfo = roomList.get(position);
        holder.nameTextView.setText(highlight(roomInfo.getRoomName()));
        holder.numberTextView.setText(context.getString(R.string.meetui_meeting_number) + roomInfo.getRoomId());
        // Shows the current count over the maximum; 3 users in a 10-seat room reads "3/10".
        holder.userCountTextView.setText(roomInfo.getCurUserCount() + "/" + roomInfo.getMaxUserCount());
        // Set on every bind because a recycled row keeps whatever visibility it had before.
        holder.infoTextView.setVisibility(roomInfoButtonVisible ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so a recycled row opens the room it shows now, not
        // the room it was first built for.
        holder.infoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeetingInfoActivity.class);
                intent.putExtra("roomId", roomInfo.getRoomId());
                intent.putExtra("curUserCount", roomInfo.getCurUserCount());
                // The info button shows only in the my-rooms list (the other lists hide it).
                intent.putExtra("isFromMyRoom", true);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Builds a span for each non-overlapping, case-insensitive match of keyWord. For "Meet me"
     * with keyword "me", the lowercased text "meet me" matches at 0 and then, searching from 2, at
     * 5, giving red spans [0,2) and [5,7).
     */
    private CharSequence highlight(String text) {
        if (text == null) {
            // A room with no name shows an empty line instead of failing in SpannableString.
            return "";
        }
        if (TextUtils.isEmpty(keyWord)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKey = keyWord.toLowerCase();
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + lowerKey.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the end of the current match, so matches never overlap;
            // for "aaa" with keyword "aa" only [0,2) is painted.
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        return spannable;
    }

    /**
     * Holds the four text views of one row, kept in the row's tag between binds.
     */
    private static class ViewHolder {
        TextView nameTextView;
        TextView numberTextView;
        TextView userCountTextView;
        TextView infoTextView;
    }
}

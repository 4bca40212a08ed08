/*
 * Shows each meeting user as one plain TextView row. The text comes from describe: the nickname, a
 * "me" marker for the local user, two spaces and a role label. updateDataAndNotifyDataChanged
 * swaps the list and redraws it in one step.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Attendee rows: nickname with the role and the local user marked.
 */
public class UserListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because both assignment paths replace null with an empty list.
     */
    private List<BaseUser> users;

    public UserListAdapter(Context context, List<BaseUser> users) {
        this.context = context;
        this.users = users == null ? new ArrayList<BaseUser>() : users;
    }

    public void updateDataAndNotifyDataChanged(List<BaseUser> users) {
        this.users = users == null ? new ArrayList<BaseUser>() : users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are keyed by user ID instead of position, so a row keeps its ID when users are
        // added or removed before it.
        return users.get(position).getUserID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Any other kind of recycled view is ignored and a new styled TextView is built.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.BLACK);
        }
        textView.setText(describe(context, users.get(position)));
        return textView;
    }

    /**
     * The role string comes from the first check that passes, in this order: chair, then
     * isMainSpeakerDone, then listener, else the metting_roletype2 string. A local user who is
     * chair therefore gets the nickname, then the meetui_user_me string, then two spaces, then the
     * metting_roletype0 string, even if the same user is also a listener.
     */
    static String describe(Context context, BaseUser user) {
        StringBuilder builder = new StringBuilder();
        builder.append(user.getNickName());
        if (user.isLocalUser()) {
            builder.append(context.getString(R.string.meetui_user_me));
        }
        String role;
        if (user.isChair()) {
            role = context.getString(R.string.metting_roletype0);
        } else if (user.isMainSpeakerDone()) {
            role = context.getString(R.string.metting_roletype1);
        } else if (user.isListener()) {
            role = context.getString(R.string.metting_roletype3);
        } else {
            role = context.getString(R.string.metting_roletype2);
        }
        builder.append("  ").append(role);
        return builder.toString();
    }
}

/*
 * Popup that lists saved server addresses under a target view, such as an input field. The card is
 * widened and shifted so that its shadow overhangs the target evenly on both sides. The
 * constructor runs initViews, initValues and initListeners in that order, so the adapter exists
 * before the context is stored. The context is still set before any row is inflated, since rows
 * only appear after showAtTopLeftWithTargetView. Row taps report the server's address and port and
 * close the popup, while delete taps report the whole ServerParam and leave the popup open. Shown
 * data comes in through showAtTopLeftWithTargetView, which either refreshes the open list or fills
 * it and positions the window.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.manager.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServerListPopWindow extends BasePopWindow implements CustomAdapter.LayoutView {

    private Context mContext;
    private View mRootView;

    // 弹出框依附定位的视图
    private View mTargetView;

    CardView listViewContainer;

    ListView serverAddressListView;

    private CustomAdapter<ServerParam> adapter;

    private ServerListClickListener listener;

    public ServerListPopWindow(Context context, View targetView) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.pop_window_server_list, null);
        setContentView(mRootView);
        initViews(targetView);
        initValues(context);
        initListeners();
    }

    @Override
    protected void initViews(Object... args) {
        serverAddressListView = (ListView) mRootView.findViewById(R.id.server_address_listview);
        listViewContainer = (CardView) mRootView.findViewById(R.id.cardview_container);
        mTargetView = (View) args[0];
        // The target's width is read once here, so the target must already be laid out; later size
        // changes are not picked up. Width is the target width plus a shadow on each side plus 6
        // px. Example: width 300, elevation 4 gives 314.
        initWindow((int) (mTargetView.getWidth()
                        + listViewContainer.getCardElevation() * 2 + 6),
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        adapter = new CustomAdapter<>(new ArrayList<ServerParam>());
        adapter.setLayoutView(this);
        serverAddressListView.setAdapter(adapter);
    }

    @Override
    protected void initValues(Object... args) {
        mContext = (Context) args[0];
    }

    @Override
    protected void initListeners(Object... args) {
        serverAddressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    final ServerParam serverParam = adapter.getItem(position);
                    // Only address and port are passed; the listener is optional, but the popup
                    // dismisses either way.
                    listener.onServerListItemClick(serverParam.mServerAddress, serverParam.mServerPort);
                }
                dismiss();
            }
        });
    }

    public void setServerListItemClickListener(ServerListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public <T> View setView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_server_address,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.serverAddressTextView.setText(adapter.getItem(position).mServerAddress);
        // The click listener is rebound on every bind, so a recycled row always deletes the item
        // at its current position and not the one it first showed.
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteButtonClick(adapter.getItem(position));
                }
            }
        });
        return convertView;
    }

    /**
     * 带数据更新效果的弹出
     * @param serverList
     */
    public void showAtTopLeftWithTargetView(List<ServerParam> serverList) {
        if (isShowing()) {
            adapter.updateDataAndNotifyDataChanged(serverList);
        } else {
            // The list is not yet visible, so the data is only replaced before showing. While
            // showing, the adapter is notified so the open list redraws.
            adapter.updateData(serverList);
            int[] location = new int[2];
            mTargetView.getLocationOnScreen(location);
            // Shifts left by one elevation plus half of the 6 px extra width, centring the wider
            // card on the target. Example: target at x 50 with elevation 4 gives 43.
            int x = (int) (location[0] - listViewContainer.getCardElevation() - 3);
            // 向上偏移阴影半径 * 2，再向下偏移8px
            int y = (int) (location[1] - listViewContainer.getCardElevation() * 2 + 8);
            showAtLocation(mTargetView, Gravity.NO_GRAVITY, x, y);
        }

    }

    static class ViewHolder {
        TextView serverAddressTextView;

        ImageView deleteImageView;

        ViewHolder(View rootView) {
            serverAddressTextView = (TextView) rootView.findViewById(R.id.server_address_textview);
            deleteImageView = (ImageView) rootView.findViewById(R.id.delete_imageview);
        }
    }

    public interface ServerListClickListener {
        void onServerListItemClick(String address, String port);
        void onDeleteButtonClick(ServerParam serverParam);
    }
}

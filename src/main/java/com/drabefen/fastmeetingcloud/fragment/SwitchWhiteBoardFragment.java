/*
 * Lists the room's shares from ShareBeanManager and lets the user switch to one of them or close
 * it. updateAdapterData copies the manager's beans into a local list that ShareAdapter draws, and
 * item clicks index that same list, so positions match the rows. A tapped row calls the
 * presenter's select method for its type, and a close label calls closeWhiteBoard with the id of
 * that row's bean. The highlight depends on isShareScreenFragment and the default title on
 * isAudio; both flags are set from outside, and each setter redraws the rows.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Switcher over the room's shares: whiteboards (which can be closed), the remote screen share,
 * the local screen share (id -11111, closing it stops the share) and the media share. The item
 * on show is highlighted.
 */
public class SwitchWhiteBoardFragment extends BaseFragment implements ISwitchWhiteBoardContract.ISwitchWhiteBoardView, View.OnClickListener {

    /**
     * The id the share list gives the local screen share; it tells that share apart from a remote
     * screen share of the same type.
     */
    private static final long LOCAL_VNC_ID = -11111L;

    private ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter presenter;
    private TextView backTextView;
    private ListView shareListView;
    private ShareAdapter adapter;
    /**
     * Snapshot of ShareBeanManager's beans, refreshed only by updateAdapterData.
     */
    private final List<BaseShareBean> beans = new ArrayList<>();
    /**
     * Chooses the audio or the video default title for a media share that has no title.
     */
    private boolean isAudio = false;
    private boolean isShareScreenFragment = false;

    public SwitchWhiteBoardFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        TextView titleTextView = new TextView(context);
        titleTextView.setText(R.string.meetui_tool_switch);
        backTextView = addTopBar(root, titleTextView);
        shareListView = new ListView(context);
        root.addView(shareListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initViews(View view) {
        adapter = new ShareAdapter();
        shareListView.setAdapter(adapter);
    }

    @Override
    protected void initValues() {
        presenter.start();
        // Fills the list after start, from the manager's current beans.
        updateAdapterData();
    }

    @Override
    protected void initListeners() {
        backTextView.setOnClickListener(this);
        shareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectBean(beans.get(position));
            }
        });
    }

    private void selectBean(BaseShareBean bean) {
        RoomWndState.DataType type = bean.getType();
        // Example: an app-share bean with id -11111 calls selectSendShareScreen, and any other app
        // share calls selectShareScreen. Types other than the three handled here do nothing.
        if (type == RoomWndState.DataType.DATA_TYPE_WHITEBOARD) {
            presenter.selectWhiteBoard(bean.getId());
        } else if (type == RoomWndState.DataType.DATA_TYPE_APPSHARE) {
            if (bean.getId() == LOCAL_VNC_ID) {
                presenter.selectSendShareScreen();
            } else {
                presenter.selectShareScreen();
            }
        } else if (type == RoomWndState.DataType.DATA_TYPE_MEDIASHARE) {
            presenter.selectMediaShare();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Notifications are dropped while hidden, so the list is rebuilt when shown.
        if (!hidden) {
            updateAdapterData();
        } else {
            // Hiding posts a BaseDto with code 105.
            EventBus.getDefault().post(new BaseDto(105));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v == backTextView) {
            // The back label posts a BaseDto with code 216 instead of acting on its own.
            EventBus.getDefault().post(new BaseDto(216));
        } else if (v.getTag() instanceof BaseShareBean) {
            // Only close labels carry a bean tag. The id goes to closeWhiteBoard both for
            // whiteboards and for the local share.
            presenter.closeWhiteBoard(((BaseShareBean) v.getTag()).getId());
        }
    }

    /**
     * Tells the switcher whether the main area currently shows a screen share; that share is then
     * the highlighted item.
     */
    public void setIsShareScreenFragment(boolean isShareScreenFragment) {
        this.isShareScreenFragment = isShareScreenFragment;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAdapterData() {
        beans.clear();
        beans.addAll(ShareBeanManager.getBeans());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshWhiteBoard(long wbId) {
        // The whiteboard id is not used: every row is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isHighlighted(BaseShareBean bean) {
        if (isShareScreenFragment) {
            // The main area shows the local share when the share on show is the local one.
            int active = ShareBeanManager.getActiveIndex();
            // Reads the manager directly, not the snapshot. An active index at or past the end
            // counts as not local.
            boolean localOnShow = ShareBeanManager.getBeans().size() > active
                    && ShareBeanManager.getBeans().get(active).getId() == LOCAL_VNC_ID;
            // Example: with beans whiteboard 5, app share 7 and app share -11111, and active index
            // 2, localOnShow is true and only the -11111 row is highlighted. With active index 1
            // it is false, and every app share except -11111 (here 7) is highlighted. Whiteboards
            // and media shares are never highlighted in this mode.
            return bean.getType() == RoomWndState.DataType.DATA_TYPE_APPSHARE && (bean.getId() == LOCAL_VNC_ID) == localOnShow;
        }
        // Outside screen-share mode, the bean's own show flag decides.
        return bean.isShow();
    }

    private String getTitle(BaseShareBean bean) {
        // A non-empty title is used as is. Otherwise a default title is chosen by type, and a
        // whiteboard falls back to its id as text.
        if (bean.getTitle() != null && !bean.getTitle().isEmpty()) {
            return bean.getTitle();
        }
        if (bean.getType() == RoomWndState.DataType.DATA_TYPE_MEDIASHARE) {
            return getString(isAudio ? R.string.meetui_audio_share : R.string.meetui_video_share);
        }
        if (bean.getType() == RoomWndState.DataType.DATA_TYPE_APPSHARE) {
            return getString(R.string.meetui_screen_share);
        }
        return String.valueOf(bean.getId());
    }

    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            // Rows are built once and then reused; the binding below relies on the title being
            // child 0 and the close label child 1.
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(12), dp(16), dp(12));
                TextView title = new TextView(parent.getContext());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView close = new TextView(parent.getContext());
                close.setText(R.string.meetui_close);
                close.setTextColor(Color.RED);
                close.setPadding(dp(12), 0, 0, 0);
                // Kept non-focusable so that the row still receives item clicks while the label
                // has its own click listener.
                close.setFocusable(false);
                row.addView(close);
            }
            BaseShareBean bean = beans.get(position);
            TextView title = (TextView) row.getChildAt(0);
            title.setText(getTitle(bean));
            title.setTextColor(isHighlighted(bean) ? getResources().getColor(R.color.toolbar_item_applied_blue) : Color.BLACK);
            TextView close = (TextView) row.getChildAt(1);
            // Only whiteboards and the local screen share show a close label.
            boolean closable = bean.getType() == RoomWndState.DataType.DATA_TYPE_WHITEBOARD || bean.getId() == LOCAL_VNC_ID;
            close.setVisibility(closable ? View.VISIBLE : View.GONE);
            // The tag is reset on every bind, so a reused row closes the bean it now shows.
            close.setTag(bean);
            close.setOnClickListener(SwitchWhiteBoardFragment.this);
            return row;
        }
    }
}

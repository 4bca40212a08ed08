/*
 * Shows the room's users in a ListView under a bar with back, a title that holds the user count,
 * and search. The list starts empty and is filled only when the presenter calls showUsers; the
 * presenter is prompted at start and, through refresh, each time the fragment is shown again. Back
 * goes to the presenter. Search opens a UserSearchDialog that filters the users held by UserModel,
 * and tapping a user who has cameras opens a VideoChannelListDialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.presenter.UserPresenterImpl;
import com.drabefen.fastmeetingcloud.view.UserSearchDialog;
import com.drabefen.fastmeetingcloud.view.VideoChannelListDialog;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendee pop-up: the list of users in the room with their roles and the online count; a search
 * button finds an attendee, a tap opens the user's cameras.
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

    private UserPresenterImpl presenter;
    private TextView backTextView;
    private TextView titleTextView;
    private TextView searchTextView;
    private ListView userListView;
    private UserListAdapter adapter;
    /**
     * The latest search dialog; each click on search replaces it with a new one.
     */
    private UserSearchDialog userSearchDialog;

    public UserFragment() {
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
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundResource(R.color.toolbarBackgroundColor);
        backTextView = newBarText(context, R.string.meetui_back);
        topBar.addView(backTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = newBarText(context, R.string.meetui_users_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Width 0 with weight 1 lets the title take the space between back and search.
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        searchTextView = newBarText(context, R.string.meetui_search);
        topBar.addView(searchTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The bar's height comes from the toolbarHeight dimension.
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.toolbarHeight)));
        userListView = new ListView(context);
        root.addView(userListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView newBarText(Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setText(textRes);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(12), 0, dp(12), 0);
        return textView;
    }

    @Override
    protected void initViews(View view) {
        // Starts empty; the rows come from showUsers.
        adapter = new UserListAdapter(getContext(), new ArrayList<BaseUser>());
        userListView.setAdapter(adapter);
    }

    @Override
    protected void initValues() {
        presenter.start();
    }

    @Override
    protected void initListeners() {
        backTextView.setOnClickListener(this);
        searchTextView.setOnClickListener(this);
        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseUser user = (BaseUser) adapter.getItem(position);
                // A user with a null or empty camera list opens nothing.
                if (user.getVideoChannelList() != null && !user.getVideoChannelList().isEmpty()) {
                    new VideoChannelListDialog(getContext(), user).show();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            // The presenter is asked to refresh each time the pop-up is shown again; the check
            // skips this while setPresenter has not yet been called.
            presenter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest search dialog is dismissed.
        if (userSearchDialog != null && userSearchDialog.isShowing()) {
            userSearchDialog.dismiss();
        }
        presenter.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v == backTextView) {
            presenter.onBack();
        } else if (v == searchTextView) {
            userSearchDialog = new UserSearchDialog(getContext());
            userSearchDialog.setSearchClickListener(new UserSearchDialog.ISearchClickListener() {
                @Override
                public void onSearchClick(String searchString) {
                    // Searches every user held by UserModel, not just the rows shown. Matching is
                    // a case-sensitive contains, users without a nickname are skipped, and an
                    // empty search string matches every user who has a nickname. Example: "an"
                    // finds "Dan" but not "Anna", whose capital A does not match.
                    ArrayList<BaseUser> found = new ArrayList<>();
                    for (BaseUser user : UserModel.getInstance().getUsers()) {
                        if (user.getNickName() != null && user.getNickName().contains(searchString)) {
                            found.add(user);
                        }
                    }
                    userSearchDialog.refreshSearchUserList(found);
                    // An empty result still clears the dialog's list before the toast is shown.
                    if (found.isEmpty()) {
                        userSearchDialog.showMatchEmptyToast();
                    }
                }
            });
            userSearchDialog.show();
        }
    }

    public void setPresenter(UserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the attendees and their number.
     */
    public void showUsers(List<BaseUser> users) {
        // Calls made before initViews are dropped.
        if (adapter == null) {
            return;
        }
        // Passes a copy, so later changes to the caller's list do not reach the adapter.
        adapter.updateDataAndNotifyDataChanged(new ArrayList<>(users));
        // Example: three users give the title text followed by "(3)".
        titleTextView.setText(getString(R.string.meetui_users_title) + "(" + users.size() + ")");
    }
}

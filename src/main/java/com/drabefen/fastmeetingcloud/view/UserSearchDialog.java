/*
 * Full-screen search dialog that collects a keyword and shows matching users, but does no
 * searching itself. A tap on the search icon hands the typed text to the registered
 * ISearchClickListener. The caller then pushes results back through refreshSearchUserList, or
 * reports no match through showMatchEmptyToast. Showing the dialog opens the soft keyboard after a
 * short delay, and dismissing it or losing window focus closes the keyboard. Listener setters work
 * only after construction, because the views they bind to are looked up in the constructor.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.user.BaseUser;

import java.util.ArrayList;

public class UserSearchDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {

    ImageView searchImageView;
    ImageView backImageView;
    EditText searchKeywordEditText;
    ListView userListView;
    /**
     * Starts with an empty list in initViews and receives its data only through
     * refreshSearchUserList.
     */
    private UserListAdapter searchedAdapter;
    /**
     * Optional; while it is null, a tap on the search icon only hides the keyboard.
     */
    private ISearchClickListener searchClickListener;
    RelativeLayout navToolbar;

    public UserSearchDialog(Context context) {
        super(context, R.style.dialog_screen_with_status_bar_color_accent_white_style);

        setContentView(R.layout.dialog_user_search);

        // The content view must be set first so initViews can find the child views, and
        // initListener runs after initViews because it attaches click handlers to those views.
        initViews();
        initValues();
        initListener();
    }

    private void delayShowSoftInputAfterShow() {
        // The 200 ms delay gives the window time to appear before the keyboard is requested for
        // the keyword field; the Handler posts to the looper of the thread that calls show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.showSoftInput(getContext(), searchKeywordEditText);
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog window is removed.
        SystemUtils.hideSoftInput(getContext(), searchKeywordEditText);
        super.dismiss();
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        searchImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        backImageView = (ImageView) findViewById(R.id.back_imageview);
        searchKeywordEditText = (EditText) findViewById(R.id.search_keyword_edittext);
        searchImageView = (ImageView) findViewById(R.id.right_one_imageview);
        userListView = (ListView) findViewById(R.id.attend_listview);
        navToolbar = (RelativeLayout) findViewById(R.id.nav_toolbar);

        searchedAdapter = new UserListAdapter(getContext(), new ArrayList<>());
        userListView.setAdapter(searchedAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back and search icons are registered with this listener; any other id has no
        // effect.
        if (id == R.id.back_imageview) {
            dismiss();
        } else if (id == R.id.right_one_imageview) {
            SystemUtils.hideSoftInput(getContext(), searchImageView);

            // The field text is passed unchanged, so an empty or blank keyword still reaches the
            // listener.
            if (searchClickListener != null) {
                searchClickListener.onSearchClick(searchKeywordEditText.getText().toString());
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Losing window focus closes the keyboard so it does not stay open after the dialog is
            // covered.
            SystemUtils.hideSoftInput(getContext(), searchKeywordEditText);
        }

    }

    public void refreshSearchUserList(ArrayList<BaseUser> searchUserList) {
        // The adapter takes the results and notifies the list view to redraw.
        searchedAdapter.updateDataAndNotifyDataChanged(searchUserList);
    }

    public void setSearchClickListener(ISearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setSearchUserItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // The listener sits on the result list itself, so positions refer to the rows the adapter
        // currently shows.
        userListView.setOnItemClickListener(onItemClickListener);
    }


    /**
     * Not called inside this class; it sets the toolbar height from the portrait or landscape
     * dimension that matches the current orientation.
     */
    public void setToolBarHeight() {
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams layoutParams = navToolbar.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.toolbarHeight);
            navToolbar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = navToolbar.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.toolbarHeightLand);
            navToolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested only after super.show(), once the dialog window exists.
        delayShowSoftInputAfterShow();
    }

    public void showMatchEmptyToast() {
        // Shows the search_user_unfit string as a short toast; the dialog never calls this itself,
        // so the caller decides when a search matched nothing.
        ToastUtils.shortToast(R.string.search_user_unfit);
    }

    /**
     * Callback for the search icon; it receives the current keyword text.
     */
    public interface ISearchClickListener {
        void onSearchClick(String searchString);
    }
}

/*
 * Shows one level of the shared document list at a time. currentGuid names the directory on
 * screen, and updateAdapter rebuilds shownItems by scanning DocManager.getTotalFileList() for
 * entries whose parent is that directory, so the flat list is walked again on every change. Item
 * clicks hand the entry to the presenter, and the back button walks up through parentGuid links.
 * The presenter must be set before the view is created, because initValues and onDestroyView call
 * it directly.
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

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.manager.share.DocManager;
import com.drabefen.nativeapi.adaptor.FileListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Browser of the room's shared documents. Directories open in place; an openable file is handed
 * to the presenter, which closes the list and opens it. Back goes to the parent directory and,
 * at the top, closes the list.
 */
public class FileListFragment extends BaseFragment implements IFileListContract.IFileListView, View.OnClickListener {

    /**
     * Marks the top level; an entry with a null parentGuid is treated as belonging to it.
     */
    private static final String ROOT_GUID = "";

    private IFileListContract.IFileListPresenter presenter;
    private TextView backTextView;
    private TextView titleTextView;
    private TextView emptyTextView;
    private ListView fileListView;
    private FileAdapter adapter;
    /**
     * The directory currently shown. It is compared with ROOT_GUID to decide whether back moves up
     * or leaves the list.
     */
    private String currentGuid = ROOT_GUID;
    /**
     * Entries of currentGuid, in the order DocManager lists them; also the backing list of
     * FileAdapter.
     */
    private final List<FileListItem> shownItems = new ArrayList<>();

    public FileListFragment() {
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
        titleTextView = new TextView(context);
        titleTextView.setSingleLine(true);
        backTextView = addTopBar(root, titleTextView);
        emptyTextView = new TextView(context);
        emptyTextView.setText(R.string.meetui_no_file);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setPadding(0, dp(24), 0, dp(24));
        root.addView(emptyTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        fileListView = new ListView(context);
        root.addView(fileListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initViews(View view) {
        adapter = new FileAdapter();
        fileListView.setAdapter(adapter);
    }

    @Override
    protected void initValues() {
        presenter.start();
        // Every new view starts at the top level.
        updateAdapter(ROOT_GUID);
    }

    @Override
    protected void initListeners() {
        backTextView.setOnClickListener(this);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so position indexes shownItems directly.
                presenter.openFile(shownItems.get(position));
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the list again always resets it to the top level.
            updateAdapter(ROOT_GUID);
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
            // At the top, back leaves the list; inside a directory, it moves to that directory's
            // parent.
            if (ROOT_GUID.equals(currentGuid)) {
                presenter.exitFileList();
            } else {
                updateAdapter(findParentGuid(currentGuid));
            }
        }
    }

    /**
     * Scans linearly for the entry whose guidFile matches; a null parent and an unknown guid both
     * lead back to the top.
     */
    private String findParentGuid(String guid) {
        for (FileListItem item : DocManager.getTotalFileList()) {
            if (guid.equals(item.guidFile)) {
                return item.parentGuid == null ? ROOT_GUID : item.parentGuid;
            }
        }
        return ROOT_GUID;
    }

    /**
     * Gives a directory's title. An unknown guid yields an empty string, which leaves the title
     * blank.
     */
    private String findName(String guid) {
        for (FileListItem item : DocManager.getTotalFileList()) {
            if (guid.equals(item.guidFile)) {
                return item.fileName;
            }
        }
        return "";
    }

    @Override
    public void setPresenter(IFileListContract.IFileListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the content of the given directory, or refreshes the current one when guid is null
     * (falling back to the top when the current directory no longer exists).
     */
    @Override
    public void updateAdapter(String guid) {
        // Example: with entries A (guid a, parent null) and B (guid b, parent a),
        // updateAdapter("a") shows B under A's name. If A later disappears, updateAdapter(null)
        // finds no entry a and returns to the top.
        if (guid != null) {
            currentGuid = guid;
        } else if (!ROOT_GUID.equals(currentGuid) && !containsGuid(currentGuid)) {
            currentGuid = ROOT_GUID;
        }
        // shownItems is rebuilt even before the adapter exists, so the state stays current and
        // only the screen update is skipped.
        shownItems.clear();
        for (FileListItem item : DocManager.getTotalFileList()) {
            String parent = item.parentGuid == null ? ROOT_GUID : item.parentGuid;
            if (parent.equals(currentGuid)) {
                shownItems.add(item);
            }
        }
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The top level shows the fixed documents title, and deeper levels show the directory's
        // own name.
        titleTextView.setText(ROOT_GUID.equals(currentGuid) ? getString(R.string.meetui_tool_doc) : findName(currentGuid));
        emptyTextView.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * True if any entry, whether file or directory, has the given guid.
     */
    private boolean containsGuid(String guid) {
        for (FileListItem item : DocManager.getTotalFileList()) {
            if (guid.equals(item.guidFile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders each entry as a single padded text view, reusing a recycled TextView when one is
     * passed in.
     */
    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shownItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(parent.getContext());
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setPadding(dp(16), dp(14), dp(16), dp(14));
            }
            FileListItem item = shownItems.get(position);
            // Type 0 is a directory.
            String name = item.fileName == null || item.fileName.isEmpty() ? item.guidFile : item.fileName;
            // Directories are shown in brackets; for example, a folder named Docs appears as
            // [Docs].
            textView.setText(item.fileType == 0 ? "[" + name + "]" : name);
            return textView;
        }
    }
}

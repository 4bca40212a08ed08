/*
 * Builds a search widget in code from three parts. A top row holds a back label and a single-line
 * text field. Below it sits a list of past searches read from the SQLite table records, followed
 * by a label that empties that history. Click and key handling goes to separate listener objects,
 * each given this view. The list's cursor is swapped on each query, released on detach and
 * reloaded on reattach.
 */
package com.velverex.study.velverex.weight.searchview;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * 搜索框：返回键、输入框（回车搜索）、历史记录列表（SQLite）和清空历史
 */
public class SearchView extends LinearLayout {

    Context context;

    EditText_Clear searchEdit;

    TextView backView;

    TextView clearView;

    SearchListView listView;

    SearchListener searchListener;

    BackListener backListener;

    private SearchDatabaseHelper helper;

    private SimpleCursorAdapter adapter;

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        helper = new SearchDatabaseHelper(context);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("返回");
        backView.setOnClickListener(new BackClickListener(this));
        bar.addView(backView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchEdit = new EditText_Clear(context);
        searchEdit.setSingleLine(true);
        searchEdit.setOnKeyListener(new SearchKeyListener(this));
        // Width 0 with weight 1 lets the text field take whatever bar width the back label leaves.
        bar.addView(searchEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new SearchListView(context);
        listView.setOnItemClickListener(new SuggestionItemClickListener(this));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        clearView = new TextView(context);
        clearView.setText("清除搜索历史");
        clearView.setGravity(Gravity.CENTER);
        clearView.setOnClickListener(new ClearClickListener(this));
        addView(clearView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // An empty filter becomes the pattern %%, which matches every stored name, so the full
        // history shows at start.
        queryData("");
    }

    public void setOnClickSearch(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOnClickBack(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null cursor here means onDetachedFromWindow released it, so reattaching reloads the
        // list using the current text.
        if (adapter != null && adapter.getCursor() == null) {
            queryData(searchEdit.getText().toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (adapter != null) {
            // Unlike swapCursor, changeCursor closes the previous cursor. The helper is then
            // closed, and a later query reopens the database through it.
            adapter.changeCursor(null);
        }
        helper.close();
        super.onDetachedFromWindow();
    }

    /**
     * 模糊查询历史记录并显示
     */
    void queryData(String tempName) {
        // The id column is aliased to _id because CursorAdapter needs that column, and the newest
        // entries come first. A percent sign or underscore typed by the user acts as a LIKE
        // wildcard.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc",
                new String[]{"%" + tempName + "%"});
        // The adapter is built once, on the first query. Later queries swap in the new cursor and
        // close the one that comes back.
        if (adapter == null) {
            adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, cursor,
                    new String[]{"name"}, new int[]{android.R.id.text1},
                    CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
            listView.setAdapter(adapter);
        } else {
            Cursor old = adapter.swapCursor(cursor);
            if (old != null) {
                old.close();
            }
        }
        // The clear label shows only when the current filter matched at least one row.
        clearView.setVisibility(cursor.getCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * 清空历史记录
     */
    void deleteData() {
        // Does not re-query, so the list keeps its rows until queryData is called again.
        helper.getWritableDatabase().execSQL("delete from records");
    }

    /**
     * 是否已有该记录
     */
    boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name = ?", new String[]{tempName});
        // True when at least one row has exactly this name; the cursor is closed before returning.
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * 保存一条记录
     */
    void insertData(String tempName) {
        // The name is passed as a bound argument rather than spliced into the SQL.
        helper.getWritableDatabase().execSQL("insert into records(name) values(?)", new Object[]{tempName});
    }
}

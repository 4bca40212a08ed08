/*
 * List adapter that keeps its own copy of the items and hands each row's view to a pluggable
 * LayoutView callback. The data list backs the count and item lookup, while all view building
 * lives in the callback.
 */
package com.drabefen.manager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器，getView 交给 LayoutView
 */
public class CustomAdapter<T> extends BaseAdapter {
    /**
     * Owned list: updateData copies the caller's items in, so later changes to the caller's list
     * are not seen until the next update.
     */
    private final List<T> data = new ArrayList<>();
    private LayoutView layoutView;

    public interface LayoutView {
        <T> View setView(int position, View convertView, ViewGroup parent);
    }

    public CustomAdapter(List<T> data) {
        updateData(data);
    }

    public void setLayoutView(LayoutView layoutView) {
        this.layoutView = layoutView;
    }

    /**
     * A null list just empties the adapter. No change notice is sent, so once the adapter is
     * attached use updateDataAndNotifyDataChanged.
     */
    public void updateData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
    }

    public void updateDataAndNotifyDataChanged(List<T> newData) {
        updateData(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a LayoutView the recycled view is handed back unchanged, and that view is null
        // for a fresh row.
        if (layoutView == null) {
            return convertView;
        }
        return layoutView.setView(position, convertView, parent);
    }
}

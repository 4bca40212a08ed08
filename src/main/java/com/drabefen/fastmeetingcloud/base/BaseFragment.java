/*
 * Gives the meeting fragments a shared base. onCreateView hands off to the subclass's loadLayout,
 * and the three init hooks are left for the subclass to call. Two helpers support panels built in
 * code: dp for pixel sizes, and addTopBar, which puts a back text and a restyled title into a bar
 * of fixed height.
 */
package com.drabefen.fastmeetingcloud.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * Base of the meeting fragments. onCreateView returns the layout the subclass loads; subclasses
 * call initViews, initValues and initListeners on it themselves, in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Whatever loadLayout returns becomes the fragment's view, null included.
        return loadLayout(inflater, container);
    }

    protected abstract View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Converts dp to pixels and truncates, using the fragment's resources; the fragment must be
     * attached when this runs.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Adds the panel's tool bar on top of root: a back text, then the given title. Returns the back
     * text.
     */
    protected TextView addTopBar(LinearLayout root, TextView titleTextView) {
        // The views are built with root's context, so this works before the fragment's own view
        // exists.
        Context context = root.getContext();
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundResource(R.color.toolbarBackgroundColor);
        TextView backTextView = new TextView(context);
        backTextView.setText(R.string.meetui_back);
        backTextView.setTextColor(Color.WHITE);
        backTextView.setGravity(Gravity.CENTER_VERTICAL);
        backTextView.setPadding(dp(12), 0, dp(12), 0);
        // MATCH_PARENT height makes the back text fill the whole bar height, so the touch area
        // covers the bar.
        topBar.addView(backTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The title view passed in is restyled here; it must have no parent yet, or addView
        // throws.
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topBar.addView(titleTextView);
        // addView appends the bar, so it ends up at the top only when root has no children yet.
        // Its height is the toolbarHeight dimension.
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.toolbarHeight)));
        return backTextView;
    }

    protected abstract void initViews(View view);

    protected abstract void initValues();

    protected abstract void initListeners();
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): not served;
// own small replacement written from the callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

/**
 * Text header: a title line and, unless switched off, the time of the last refresh.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    protected final TextView mTitleText;
    protected final TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;
    protected Date mLastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setVisibility(GONE);
        addView(mTitleText);
        addView(mLastUpdateText);
    }

    /** Whether the time of the last refresh is shown under the title. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable && mLastTime != null ? VISIBLE : GONE);
        return this;
    }

    /** Shown state: pulling, refreshing or finished; a finished refresh records its time. */
    public void onStateChanged(boolean refreshing, boolean finished) {
        if (refreshing) {
            mTitleText.setText(REFRESH_HEADER_REFRESHING);
        } else if (finished) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
            mLastTime = new Date();
            mLastUpdateText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(mLastTime));
            mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        } else {
            mTitleText.setText(REFRESH_HEADER_PULLING);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}

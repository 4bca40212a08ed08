// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): not served;
// own small replacement written from the callers, on the served SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh container around one content view. Pulling down (the served SwipeRefreshLayout
 * gesture and spinner) starts a refresh; reaching the end of the content (a list scrolled to its
 * last row, or an upward drag on content that cannot scroll further) starts a load-more. Both stay
 * running until finishRefresh / finishLoadMore. The static defaults set through
 * setDefaultRefresh*() are applied to every layout made afterwards.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;
    protected static DefaultRefreshInitializer sRefreshInitializer;

    // fully qualified: inside this class the simple name is SwipeRefreshLayout's own listener type
    protected com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    protected boolean mDisableContentWhenRefresh = false;
    protected boolean mDisableContentWhenLoading = false;
    protected boolean mLoading = false;
    protected boolean mNoMoreData = false;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;

    private final int mTouchSlop;
    private float mDownY;
    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // SwipeRefreshLayout's gesture stands in for the library's drag: the content does not move
        // with the finger for a refresh or a load-more, as it does in the library; only the
        // spinner appears.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // true blocks the pull: refresh switched off, a load-more running, or content not at its top
                if (!mEnableRefresh || mLoading) {
                    return true;
                }
                View scrollable = findScrollableView(child);
                return scrollable != null && scrollable.canScrollVertically(-1);
            }
        });
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(@NonNull DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header and footer views given in the layout are kept as components, not as content.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
                // Unlike the library, which lays out header and footer views and shows them while
                // dragging, this stub takes them out of the hierarchy, so they are never drawn.
                removeViewAt(i);
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                removeViewAt(i);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            // Headers and footers from the default creators are kept but never added as views,
            // unlike in the library.
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
        }
        watchContentList();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mListScrollListener);
            mWatchedList = null;
        }
        super.onDetachedFromWindow();
    }

    /** A list inside the content loads more by itself when it is scrolled to its last row. */
    private void watchContentList() {
        View scrollable = findScrollableView(getContent());
        if (scrollable instanceof RecyclerView && scrollable != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mListScrollListener);
            }
            mWatchedList = (RecyclerView) scrollable;
            mWatchedList.addOnScrollListener(mListScrollListener);
        }
    }

    /** The content: the first child that is not the spinner. */
    @Nullable
    protected View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!"android.support.v4.widget.CircleImageView".equals(child.getClass().getName())) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls: the content itself or the first list/scroll view inside it. */
    @Nullable
    protected static View findScrollableView(@Nullable View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof android.support.v4.widget.NestedScrollView
                || view instanceof android.webkit.WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollableView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mDisableContentWhenRefresh && isRefreshing()) || (mDisableContentWhenLoading && mLoading)) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // an upward drag on content that is already at its end asks for more
                if (mDownY - ev.getY() > mTouchSlop) {
                    View scrollable = findScrollableView(getContent());
                    if (scrollable != null && !scrollable.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void startRefresh() {
        if (!mEnableRefresh || mLoading) {
            super.setRefreshing(false);
            return;
        }
        // a new first page: later pages may exist again
        mNoMoreData = false;
        updateComponents(false);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mNoMoreData || isRefreshing()) {
            return;
        }
        mLoading = true;
        updateComponents(false);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void updateComponents(boolean refreshFinished) {
        // Only ClassicsHeader and ClassicsFooter hear of state changes here; any other
        // RefreshHeader or RefreshFooter gets no calls from this stub, unlike the library, which
        // drives each one through its interface.
        if (mRefreshHeader instanceof ClassicsHeader) {
            ((ClassicsHeader) mRefreshHeader).onStateChanged(isRefreshing(), refreshFinished);
        }
        if (mRefreshFooter instanceof ClassicsFooter) {
            ((ClassicsFooter) mRefreshFooter).onStateChanged(mLoading, mNoMoreData);
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        boolean wasRefreshing = isRefreshing();
        super.setRefreshing(false);
        updateComponents(wasRefreshing);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        updateComponents(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        updateComponents(false);
        return this;
    }

    public boolean isLoading() {
        return mLoading;
    }
}

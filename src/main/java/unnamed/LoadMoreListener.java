/*
 * Redeclares the SmartRefresh load-more callback, which receives the RefreshLayout that triggered
 * loading.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore(@NonNull RefreshLayout refreshlayout);
}

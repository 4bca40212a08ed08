package unnamed;

import android.support.annotation.NonNull;

/**
 * Called with the refresh layout whose load-more was triggered.
 */
public interface LoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore(@NonNull RefreshLayout refreshlayout);
}

package unnamed;

import android.view.View;

/**
 * 是否需要加载更多、刷新
 *
 */
public interface LoadRefreshChecker {
    /**
     * 判断是否需要加载更多
     *
     * @param content 需要被检测的View
     */
    boolean canLoadMore(View content);

    /**
     * 判断是否需要刷新
     *
     * @param content 需要被检测的View
     */
    boolean canRefresh(View content);
}

/*
 * A single-method callback that receives the RefreshLayout and answers with a boolean.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface TwoLevelListener {
    /**
     * 二级刷新触发
     * @param refreshLayout RefreshLayout
     */
    boolean onTwoLevel(@NonNull RefreshLayout refreshLayout);
}

package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 组件初始化
 */
public interface ComponentInitializer extends DefaultRefreshInitializer {
    /**
     * 初始化
     * @param layout 当前的刷新布局
     */
    void initialize(@NonNull Context context,@NonNull RefreshLayout layout);
}

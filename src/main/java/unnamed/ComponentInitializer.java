package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 组件初始化
 */
public interface ComponentInitializer {
    /**
     * 初始化
     * @param layout 当前的刷新布局
     */
    void initialize(@NonNull Context context,@NonNull RefreshLayout layout);
}

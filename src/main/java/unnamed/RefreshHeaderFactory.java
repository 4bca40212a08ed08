package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 创建Header Factory
 */
public interface RefreshHeaderFactory {
    /**
     * Must return a non-null header built for the given context and layout.
     */
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}

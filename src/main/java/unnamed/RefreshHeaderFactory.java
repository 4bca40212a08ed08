/*
 * Extends the refresh layout's default header creator, redeclaring createRefreshHeader so that the
 * context, the layout and the returned header are all marked non-null.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 创建Header Factory
 */
public interface RefreshHeaderFactory extends DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}

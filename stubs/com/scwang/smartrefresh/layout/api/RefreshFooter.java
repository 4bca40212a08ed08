// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): not served;
// own small replacement written from the callers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** A footer component: the view shown below the content while loading more. */
public interface RefreshFooter {
    @NonNull
    View getView();
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): not served;
// own small replacement written from the callers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** A header component: the view shown above the content while pulling down. */
public interface RefreshHeader {
    @NonNull
    View getView();
}

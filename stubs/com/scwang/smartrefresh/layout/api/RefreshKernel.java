// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshKernel): not served;
// own small replacement written from the callers (type only; nothing in the project calls it).
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

/** Handle that a refresh layout gives to its components. */
public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}

/*
 * Supplies the default load-more footer for SmartRefreshLayout views that set none of their own,
 * once KIDIApplication registers it as the global footer creator.
 */
package com.velverex.study.velverex.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class ClassicsFooterCreator implements DefaultRefreshFooterCreator {

    /**
     * Builds a fresh footer on each call, so no two layouts share one footer view.
     */
    @Override
    @NonNull
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        //指定为经典Footer
        return new ClassicsFooter(context);
    }
}

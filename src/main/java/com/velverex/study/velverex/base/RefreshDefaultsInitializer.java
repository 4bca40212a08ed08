/*
 * Default initializer that SmartRefreshLayout applies to each new layout, registered in
 * KIDIApplication's static block.
 */
package com.velverex.study.velverex.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class RefreshDefaultsInitializer implements DefaultRefreshInitializer {

    /**
     * 初始化：刷新和加载时禁止操作内容
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
        // Blocks touches on the content while refreshing or loading, so a list can't be scrolled
        // or tapped mid-update.
        layout.setDisableContentWhenRefresh(true);
        layout.setDisableContentWhenLoading(true);
    }
}

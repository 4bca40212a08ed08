/*
 * Supplies the default pull-to-refresh header for SmartRefreshLayout views without their own, once
 * KIDIApplication registers it as the global header creator.
 */
package com.velverex.study.velverex.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class ClassicsHeaderCreator implements DefaultRefreshHeaderCreator {

    /**
     * 创建经典的下拉控件
     */
    @Override
    @NonNull
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        //指定为经典Header
        ClassicsHeader header = new ClassicsHeader(context)
                .setEnableLastTime(false);
        return header;
    }
}

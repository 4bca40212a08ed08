/*
 * Receives each permission result that RxPermissions emits for the resource video screen. A grant
 * is only logged, and a denial leads to no action, whether or not a rationale should be shown.
 */
package com.velverex.study.velverex.activity;

import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class ResourceVideoPermissionConsumer implements Consumer<Permission> {
    final ResourceVideoActivity activity;

    ResourceVideoPermissionConsumer(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            // 用户已经同意该权限
            LogUtils.w("同意");
        } else if (permission.shouldShowRequestPermissionRationale) {
            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会弹出权限弹窗
        }
    }
}

/*
 * Second step of a permission chain before entering the meeting. When the earlier permission
 * result is granted, it requests RECORD_AUDIO with the same RxPermissions and passes that result
 * to StartMeetingConsumer. A denial at either step shows the same toast.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.goldze.mvvmhabit.utils.ToastUtils;
import io.reactivex.functions.Consumer;

class RecordAudioPermissionConsumer implements Consumer<Boolean> {
    final LiveBroadCastViewModel viewModel;
    final RxPermissions permissions;

    RecordAudioPermissionConsumer(LiveBroadCastViewModel viewModel, RxPermissions permissions) {
        this.viewModel = viewModel;
        this.permissions = permissions;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        //进入会议
        if (aBoolean){
            permissions
                    .request("android.permission.RECORD_AUDIO")
                    .subscribe(new StartMeetingConsumer( RecordAudioPermissionConsumer.this));
        }else {
            ToastUtils.showLong("必须允许该权限才能进入");
        }
    }
}

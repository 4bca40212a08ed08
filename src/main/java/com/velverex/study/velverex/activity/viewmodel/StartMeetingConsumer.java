/*
 * Final step of the meeting permission chain. Once RECORD_AUDIO is granted, it builds an intent
 * for StartTheMiddleTierActivity and starts it from the top activity. The intent carries the user
 * name, the stored password, and the room id, port and address from the current video's interact
 * data. A denial shows a toast and starts nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.velverex.study.velverex.AppConfig;

import me.goldze.mvvmhabit.utils.ToastUtils;
import io.reactivex.functions.Consumer;

class StartMeetingConsumer implements Consumer< Boolean> {
    final RecordAudioPermissionConsumer owner;

    StartMeetingConsumer(RecordAudioPermissionConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        //进入会议
        if (aBoolean){
            Intent intent = new Intent(ActivityUtils.getTopActivity(), StartTheMiddleTierActivity.class);
            // Set action.
            intent.setAction("intent_account_password_roomid");
            Bundle bundle = new Bundle();
            // user name
            bundle.putString("userName", AppConfig.currentUser.getUserName());
            SPUtils spUtils = SPUtils.getInstance();
            // The password comes from SPUtils under AppConfig.passwordKey, not from the user
            // object.
            bundle.putString("userPwd", spUtils.getString(AppConfig.passwordKey));
            // room id
            bundle.putString("roomId",
                    String.valueOf(owner.viewModel.videoDetails.getInteract().getRoomId()));
            // port value
            bundle.putString("svrPort",owner.viewModel.videoDetails.getInteract().getMcuPort());
            // ip value
            bundle.putString("svrAddress",owner.viewModel.videoDetails.getInteract().getMcuAddress());


            intent.putExtras(bundle);
            ActivityUtils.getTopActivity().startActivity(intent);
        }else {
            ToastUtils.showLong("必须允许该权限才能进入");
        }
    }
}

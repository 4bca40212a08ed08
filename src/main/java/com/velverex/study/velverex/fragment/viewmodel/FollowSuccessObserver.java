package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowSuccessObserver extends DefaultObserver<BasicResponse> {
    final LiveTeacherViewModel viewModel;

    FollowSuccessObserver(LiveTeacherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Sets focused, the button text and the toast only when the code equals AppConfig.CODE_SUCCESS;
     * any other code does nothing.
     */
    @Override
    public void onSuccess(BasicResponse bean) {
        if(bean.getCode().equals(AppConfig.CODE_SUCCESS)){
            viewModel.focused.set(true);
            viewModel.focusButtonText.set("已关注");
            ToastUtils.showLong("关注成功");
        }
    }

}

package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.FocusExistBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class FocusExistObserver extends DefaultObserver<BasicResponse<FocusExistBean>> {
    final LiveTeacherViewModel viewModel;

    FocusExistObserver(LiveTeacherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only ever moves to the followed state. A false flag or a code other than
     * AppConfig.CODE_SUCCESS leaves the button text and focused unchanged.
     */
    @Override
    public void onSuccess(BasicResponse<FocusExistBean> bean) {
        if(bean.getCode().equals(AppConfig.CODE_SUCCESS)){
            if(bean.getObj().isFocusExist()){
                viewModel.focusButtonText.set("已关注");
                viewModel.focused.set(true);
            }
        }
    }

}

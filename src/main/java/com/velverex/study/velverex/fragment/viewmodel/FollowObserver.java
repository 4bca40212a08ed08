/*
 * Reads the follow response for HomeFragmentViewModel. On a success code, a null obj sets
 * refreshing to true and shows a long toast, while a non-null obj sets it to false.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowObserver extends DefaultObserver<BasicResponse> {

    HomeFragmentViewModel viewModel;

    FollowObserver(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        // Any other code leaves refreshing untouched and shows nothing.
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            if(response.getObj() == null){
                viewModel.refreshing = true;
                ToastUtils.showLong("关注成功");
            }else{
                viewModel.refreshing = false;
            }
        }
    }
}

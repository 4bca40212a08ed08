/*
 * On a success code, sets HomeFragmentViewModel.refreshing to whether the response carries an obj,
 * then flips loading. Other codes change nothing.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ToggleFollowObserver extends DefaultObserver<BasicResponse> {

    HomeFragmentViewModel viewModel;

    ToggleFollowObserver(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            if(response.getObj() == null){
                viewModel.refreshing = false;
            }else{
                viewModel.refreshing = true;
            }
            // loading is inverted rather than set, so its value changes on every successful
            // response and anything observing it hears about each one.
            viewModel.loading.set(!viewModel.loading.get());
        }
    }
}

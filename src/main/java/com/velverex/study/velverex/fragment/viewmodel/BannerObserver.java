/*
 * Handles the banner-list response for HomeFragmentViewModel by replacing what the banners
 * LiveData holds with the list from a successful response.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BannerBean;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class BannerObserver extends DefaultObserver<BasicResponse<List<BannerBean>>> {

    HomeFragmentViewModel viewModel;

    BannerObserver(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<BannerBean>> response) {
        // Only a code equal to AppConfig.CODE_SUCCESS replaces the banners; any other code leaves
        // them unchanged.
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            // The list already held is emptied in place before the new one is posted. Anything
            // still holding the old list therefore sees it empty. postValue delivers
            // asynchronously, so observers get the new list later.
            if(viewModel.banners.getValue() != null){
                viewModel.banners.getValue().clear();
            }
           viewModel.banners.postValue(response.getObj());
        }
    }
}

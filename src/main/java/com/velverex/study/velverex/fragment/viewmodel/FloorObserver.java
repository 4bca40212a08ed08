/*
 * Handles the floor-list response for HomeFragmentViewModel by replacing what the floors LiveData
 * holds with the list from a successful response.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class FloorObserver extends  DefaultObserver<BasicResponse<List<FloorBean>>> {

    HomeFragmentViewModel viewModel;

    FloorObserver(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<FloorBean>> response) {
        // Any code other than AppConfig.CODE_SUCCESS is ignored and the current floors stay as they
        // are.
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            // The held list is cleared in place first, so code still holding it sees it empty. The
            // posted list arrives asynchronously through postValue.
            if(viewModel.floors != null && viewModel.floors.getValue() != null){
                viewModel.floors.getValue().clear();
            }
            viewModel.floors.postValue(response.getObj());
        }
    }
}

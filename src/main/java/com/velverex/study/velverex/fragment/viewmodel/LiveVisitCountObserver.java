package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.VisitCountBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Shows the live room's visit count by writing it as a string into LiveDetailViewModel.visitCount.
 */
class LiveVisitCountObserver extends DefaultObserver<BasicResponse<VisitCountBean>> {

    LiveDetailViewModel viewModel;

    LiveVisitCountObserver(LiveDetailViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<VisitCountBean> response) {
        // The count is updated only for a success code with a non-null obj; any other response
        // leaves the previous count displayed.
        if(response.getCode().equals(AppConfig.CODE_SUCCESS) && response.getObj() != null){
            viewModel.visitCount.set(String.valueOf(response.getSuccessData().getVisitCount()));
        }
    }
}

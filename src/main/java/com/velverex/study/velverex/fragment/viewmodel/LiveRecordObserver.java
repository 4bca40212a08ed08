package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.LiveRecordBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

/**
 * Fills LiveRecordViewModel.items from a live-record response. On a success code the listener
 * switches to the empty or success layout, then one LiveRecordItemViewModel is added per record
 * and the adapter is notified.
 */
class LiveRecordObserver extends DefaultObserver<BasicResponse<List<LiveRecordBean>>> {

    LiveRecordViewModel viewModel;

    LiveRecordObserver(LiveRecordViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<LiveRecordBean>> response) {
        // Items are cleared before the code is checked, so a failure code leaves the list empty
        // and the adapter is not notified.
        viewModel.items.clear();
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            if(response.getSuccessData().size() == 0){
                viewModel.listener.showEmptyLayout();
            }else{
                viewModel.listener.showSuccessLayout();
            }
            for (LiveRecordBean bean : response.getObj()) {
                LiveRecordItemViewModel itemViewModel = new LiveRecordItemViewModel(viewModel,bean);
                viewModel.items.add(itemViewModel);
            }
            viewModel.itemBindingAdapter.notifyDataSetChanged();
        }
    }

}

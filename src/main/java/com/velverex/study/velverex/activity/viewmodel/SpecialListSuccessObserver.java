/*
 * Applies one page of the special list response to SpecialListViewModel. It ends the refresh and
 * load-more indicators, records the server's current page, and replaces or extends items with one
 * SpecialItemViewModel per row. When hasMore is true the list is replaced and an empty page shows
 * the empty layout; when false, rows are appended and an empty page leaves the layout as it is.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.FloorDetailBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class SpecialListSuccessObserver extends DefaultObserver<BasicPageResponse<FloorDetailBean>>{
    final SpecialListViewModel viewModel;
    SpecialListSuccessObserver(SpecialListViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicPageResponse<FloorDetailBean> basicResponse) {
        // Both finish calls run before the code check, so the indicators stop even when the
        // response code is not success.
        viewModel.refreshLayout.finishRefresh();
        viewModel.refreshLayout.finishLoadMore();
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
            if (basicResponse != null && basicResponse.getPager() != null){
                // pageIndex is taken from the server's pager rather than incremented locally, so
                // it matches the page actually returned.
                viewModel.pageIndex = basicResponse.getPager().getCurrentPage();
            }
            if (viewModel.hasMore){
                viewModel.items.clear();
                if (basicResponse.getRows() != null && basicResponse.getRows().size() > 0){
                    for (FloorDetailBean detailBean:basicResponse.getRows()){
                        // Every item on the page is built with the view model's current topicMode.
                        SpecialItemViewModel specialItemViewModel  = new SpecialItemViewModel(viewModel, detailBean, viewModel.topicMode);
                        viewModel.items.add(specialItemViewModel);
                    }
                    viewModel.adapter.notifyDataSetChanged();
                    viewModel.statusManager.showSuccessLayout();
                }else {
                    viewModel.statusManager.showEmptyLayout();
                }
            }else {
                if (basicResponse.getRows() != null && basicResponse.getRows().size() > 0){
                    for (FloorDetailBean detailBean:basicResponse.getRows()){
                        SpecialItemViewModel specialItemViewModel  = new SpecialItemViewModel(viewModel, detailBean, viewModel.topicMode);
                        viewModel.items.add(specialItemViewModel);
                    }
                    viewModel.adapter.notifyDataSetChanged();
                    viewModel.statusManager.showSuccessLayout();
                }
            }
        }
    }
}

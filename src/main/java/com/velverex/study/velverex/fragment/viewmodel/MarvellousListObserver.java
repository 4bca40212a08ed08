/*
 * Handles one page of MarvellousBean results for MyListViewModel, in the same refresh or load-more
 * mode chosen by viewModel.refresh. Either callback hides the progress and flips the finish flag
 * for the current mode. A success code then either marks the list empty or wraps each row in
 * MyListItemViewModel, clearing old items first on refresh.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class MarvellousListObserver extends DefaultObserver<BasicPageResponse<MarvellousBean>> {
    final MyListViewModel viewModel;

    MarvellousListObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.dismissProgress();
        if (viewModel.refresh) {
            // The flag is flipped rather than set, so each completion is a value change that
            // ObservableBoolean reports.
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<MarvellousBean> courses) {
        viewModel.dismissProgress();
        if (viewModel.refresh) {
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
        if (courses.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // An empty page shows state 1 only on refresh or when the list is already empty. An
            // empty load-more page keeps the existing items and sets state 2.
            if(courses.getRows().size() <= 0 && (viewModel.refresh || viewModel.items.size() <= 0)){
                viewModel.items.clear();
                viewModel.uiEvents.emptyState.setValue(1);
            }else{
                viewModel.uiEvents.emptyState.setValue(2);
                if(viewModel.refresh){
                    viewModel.items.clear();
                }
                for (MarvellousBean item : courses.getRows()) {
                    MyListItemViewModel vm = new MyListItemViewModel(viewModel, item);
                    viewModel.items.add(vm);
                }
            }
            viewModel.adapter.notifyDataSetChanged();
        }
    }
}

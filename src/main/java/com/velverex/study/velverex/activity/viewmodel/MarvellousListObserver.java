/*
 * Handles a list of MarvellousBean rows for CenterListViewModel on both first load and load-more.
 * Both callbacks dismiss the progress view and flip refreshFinished or loadMoreFinished according
 * to viewModel.firstLoad. On a success code, onSuccess then rebuilds or extends resourceList with
 * CenterItemViewModel items and asks recourseHelper to redraw.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class MarvellousListObserver extends DefaultObserver<BasicResponse<List<MarvellousBean>>> {
    final CenterListViewModel viewModel;

    MarvellousListObserver(CenterListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.dismissProgress();
        if (viewModel.firstLoad) {
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }
    }

    @Override
    public void onSuccess(BasicResponse<List<MarvellousBean>> response) {
        viewModel.dismissProgress();
        // 刷新UI
        if (viewModel.firstLoad) {
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }

        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.firstLoad) {
                if (response.getRows() != null && response.getRows().size() > 0) {
                    viewModel.uiObservables.pageState.setValue(2);
                    if (viewModel.liveList != null) viewModel.resourceList.clear();
                    for (MarvellousBean marvellous : response.getRows()) {
                        CenterItemViewModel resourceItemViewModel = new CenterItemViewModel(viewModel, marvellous);
                        viewModel.resourceList.add(resourceItemViewModel);
                    }
                } else {
                    // pageState is set to 1 when the first load returns no rows, and the previous
                    // resourceList is kept.
                    viewModel.uiObservables.pageState.setValue(1);
                }
            } else {
                // Load-more appends: 8 items plus 4 rows gives 12. An empty page adds nothing, but
                // recourseHelper is still notified.
                if (response.getRows() != null && response.getRows().size() > 0) {
                    for (MarvellousBean marvellous : response.getRows()) {
                        CenterItemViewModel resourceItemViewModel = new CenterItemViewModel(viewModel, marvellous);
                        viewModel.resourceList.add(resourceItemViewModel);
                    }
                }
            }
            viewModel.recourseHelper.notifyDataSetChanged();
        }
    }
}

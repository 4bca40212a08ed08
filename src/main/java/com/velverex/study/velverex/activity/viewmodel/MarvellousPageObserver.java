/*
 * Handles one page of MarvellousBean rows from a paged response for CenterListViewModel. Each
 * callback dismisses the progress view and flips refreshFinished on the first load or
 * loadMoreFinished on later pages, so the widget's spinner ends either way. On a success code,
 * onSuccess then replaces resourceList with the rows on the first load, or appends them otherwise,
 * before notifying recourseHelper.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class MarvellousPageObserver extends DefaultObserver<BasicPageResponse<MarvellousBean>> {
    final CenterListViewModel viewModel;

    MarvellousPageObserver(CenterListViewModel viewModel) {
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
    public void onSuccess(BasicPageResponse<MarvellousBean> response) {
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
                    // pageState becomes 2 when the first page has rows and 1 when it has none; in
                    // the second case resourceList keeps its old items.
                    viewModel.uiObservables.pageState.setValue(2);
                    if (viewModel.liveList != null) viewModel.resourceList.clear();
                    for (MarvellousBean marvellous : response.getRows()) {
                        CenterItemViewModel resourceItemViewModel = new CenterItemViewModel(viewModel, marvellous);
                        viewModel.resourceList.add(resourceItemViewModel);
                    }
                } else {
                    viewModel.uiObservables.pageState.setValue(1);
                }
            } else {
                // Appending keeps earlier pages: 20 items plus a 10-row page gives 30. Each row
                // gets its own CenterItemViewModel, which also fills the bean's camelCase fields.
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

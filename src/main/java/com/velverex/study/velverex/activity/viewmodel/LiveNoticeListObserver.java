/*
 * Handles a list of LiveNoticeBean rows for CenterListViewModel on both first load and load-more.
 * Each callback dismisses the progress view and flips refreshFinished or loadMoreFinished, chosen
 * by viewModel.firstLoad, so the list widget ends its spinner. On a success code, onSuccess then
 * rebuilds or extends learnList with CenterItemViewModel items and notifies learnItems. firstLoad
 * must be set before the request because both callbacks read it.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class LiveNoticeListObserver extends DefaultObserver<BasicResponse<List<LiveNoticeBean>>> {
    final CenterListViewModel viewModel;

    LiveNoticeListObserver(CenterListViewModel viewModel) {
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
    public void onSuccess(BasicResponse<List<LiveNoticeBean>> response) {
        viewModel.dismissProgress();
        // 刷新UI
        if (viewModel.firstLoad) {
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }

        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.firstLoad) {
                // A first load with rows sets pageState to 2 and replaces learnList. With no rows
                // it sets 1 and keeps the old items.
                if (response.getRows() != null && response.getRows().size() > 0) {
                    viewModel.uiObservables.pageState.setValue(2);
                    if (viewModel.learnList != null) viewModel.learnList.clear();
                    for (LiveNoticeBean liveNotice : response.getRows()) {
                        CenterItemViewModel learnItemViewModel = new CenterItemViewModel(viewModel, liveNotice);
                        viewModel.learnList.add(learnItemViewModel);
                    }
                } else {
                    viewModel.uiObservables.pageState.setValue(1);
                }
            } else {
                if (response.getRows() != null && response.getRows().size() > 0) {
                    // Load-more appends: 6 items plus 4 rows gives 10, and an empty response adds
                    // nothing but still notifies learnItems.
                    for (LiveNoticeBean liveNotice : response.getRows()) {
                        CenterItemViewModel learnItemViewModel = new CenterItemViewModel(viewModel, liveNotice);
                        viewModel.learnList.add(learnItemViewModel);
                    }
                }
            }
            viewModel.learnItems.notifyDataSetChanged();
        }
    }
}

/*
 * Handles one page of LiveNoticeBean rows for CenterListViewModel, on both the first load and
 * load-more. Each callback first dismisses the progress view and flips one of the uiObservables
 * flags so the list widget can end its refresh or load-more state. On a success code, onSuccess
 * then rebuilds or extends learnList with CenterItemViewModel items and tells learnItems to
 * redraw. viewModel.firstLoad picks the path and must be set before the request, because both
 * callbacks read it.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseSlideadsPageObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {
    final CenterListViewModel viewModel;

    CourseSlideadsPageObserver(CenterListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.dismissProgress();
        if (viewModel.firstLoad) {
            // Flipping the flag instead of setting it to true makes every completion a change that
            // observers see, even when two happen in a row.
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> response) {
        viewModel.dismissProgress();
        // 刷新UI
        if (viewModel.firstLoad) {
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            if (response == null || response.getPager() == null || response.getPager().isLastPage()) {
                viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
            } else {
                viewModel.uiObservables.noMoreData.set(!viewModel.uiObservables.noMoreData.get());
            }
        }

        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.firstLoad) {
                // A first load with rows sets pageState to 2 and replaces learnList. An empty or
                // null row list sets it to 1 and leaves learnList untouched.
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
                // Load-more appends, so 10 existing items plus a 5-row page gives 15. An empty
                // page adds nothing but still notifies learnItems.
                if (response.getRows() != null && response.getRows().size() > 0) {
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

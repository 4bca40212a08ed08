/*
 * Applies one page of FellowTeacher rows to the MyListViewModel list, mirroring the school list
 * handler. Whether a refresh or a load-more is in progress, read from viewModel.refresh, picks the
 * completion flag to flip and whether rows replace or extend the items.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.FellowTeacher;
import com.velverex.study.velverex.utils.DefaultObserver;

class FellowTeacherListObserver extends DefaultObserver<BasicPageResponse<FellowTeacher>> {
    final MyListViewModel viewModel;

    FellowTeacherListObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        viewModel.dismissProgress();
        if (viewModel.refresh) {
            // Flipping the value makes every completion, including a failed one, a change the view
            // can react to.
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<FellowTeacher> bean) {
        viewModel.dismissProgress();
        if (viewModel.refresh) {
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
        if (bean.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // empty state: 2 when there is content, 1 when the list is empty
            if (bean.getRows().size() > 0 || !viewModel.refresh && viewModel.items.size() > 0) {
                viewModel.uiEvents.emptyState.setValue(2);
                if (viewModel.refresh) {
                    viewModel.items.clear();
                }
                // The index is local to this page and restarts at 0 for each page appended.
                for (int i = 0; i < bean.getRows().size(); i++) {
                    FellowTeacher school = bean.getRows().get(i);
                    MyListItemViewModel itemViewModel = new MyListItemViewModel(viewModel, school, i);
                    viewModel.items.add(itemViewModel);
                }

            } else {
                viewModel.items.clear();
                viewModel.uiEvents.emptyState.setValue(1);
            }
            viewModel.adapter.notifyDataSetChanged();
        }
    }

}

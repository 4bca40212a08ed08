/*
 * Applies one page of FellowSchool rows to the MyListViewModel list. viewModel.refresh decides
 * both which completion flag is flipped and whether rows replace or extend the current items.
 * Errors only end the progress and the refresh or load-more indicator.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.FellowSchool;
import com.velverex.study.velverex.utils.DefaultObserver;

class FellowSchoolListObserver extends DefaultObserver<BasicPageResponse<FellowSchool>> {
    final MyListViewModel viewModel;

    FellowSchoolListObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        viewModel.dismissProgress();
        if (viewModel.refresh) {
            // The flag is inverted rather than set to true so that each completion changes its
            // value.
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<FellowSchool> bean) {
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
                for (int i = 0; i < bean.getRows().size(); i++) {
                    FellowSchool school = bean.getRows().get(i);
                    // i counts from 0 within this page only, so the first row of a second page
                    // also gets index 0.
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

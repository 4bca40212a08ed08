/*
 * Applies one page of CourseBean rows to the MyListViewModel list. Like the other list handlers,
 * viewModel.refresh chooses the completion flag and whether rows replace or extend items; unlike
 * them, each course has its select and delete flags cleared first and the item view model gets no
 * index.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class MyCourseListObserver extends DefaultObserver<BasicPageResponse<CourseBean>> {
    final MyListViewModel viewModel;

    MyCourseListObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable t) {
        // The progress is dismissed before the inherited error handling runs.
        viewModel.dismissProgress();
        super.onError(t);
        if (viewModel.refresh) {
            // Inverting the flag gives the view a changed value on every completion.
            viewModel.uiEvents.finishRefresh.set(!viewModel.uiEvents.finishRefresh.get());
        } else {
            viewModel.uiEvents.finishLoadMore.set(!viewModel.uiEvents.finishLoadMore.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<CourseBean> bean) {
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
                for (CourseBean c : bean.getRows()) {
                    // Resetting both flags starts every loaded course unselected with its delete
                    // control hidden.
                    c.setSelect(false);
                    c.setShowDelete(false);
                    MyListItemViewModel itemViewModel = new MyListItemViewModel(viewModel, c);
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

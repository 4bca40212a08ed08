/*
 * Applies a page of courses to SubLearnCourseViewModel. Each reply first ends the refresh layout's
 * animations. On a success code it then advances pageIndex, picks the empty or success status
 * view, clears the items when isRefresh is set, appends one CourseItemViewModel per row and tells
 * the adapter to redraw. Errors only end the animations, after the base class has handled them.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class SubLearnCourseObserver extends DefaultObserver<BasicPageResponse<CourseBean>> {

    final SubLearnCourseViewModel viewModel;

    SubLearnCourseObserver(SubLearnCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The refresh layout may be unset, so it is checked before use.
        if (viewModel.refreshLayout != null) {
            viewModel.refreshLayout.finishLoadMore();
            viewModel.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<CourseBean> response) {
        if (viewModel.refreshLayout != null) {
            if (response == null || response.getPager() == null || response.getPager().isLastPage())
                viewModel.refreshLayout.finishLoadMore();
            else viewModel.refreshLayout.finishLoadMoreWithNoMoreData();
            viewModel.refreshLayout.finishRefresh();
        }
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The next page comes from the server's current page: for example, current page 3
            // gives pageIndex 4. SubLearnCourseRefreshListener resets it to 1.
            viewModel.pageIndex = response.getPager().getCurrentPage() + 1;
            // The empty view is used only when page 1 comes back with no rows. An empty later page
            // still gets the success layout.
            if (response.getPager().getCurrentPage() == 1 && response.getRows().size() <= 0)
                viewModel.statusLayout.showEmptyLayout();
            else {
                viewModel.statusLayout.showSuccessLayout();
            }
            if (viewModel.isRefresh)
                viewModel.items.clear();
            for (CourseBean course : response.getRows()) {
                CourseItemViewModel cv = new CourseItemViewModel(viewModel, course);
                viewModel.items.add(cv);
            }
            viewModel.adapter.notifyDataSetChanged();
        }
    }
}

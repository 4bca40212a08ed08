/*
 * Handles one page of course notices for MyTeacherCourseViewModel. It switches the status layout
 * to empty or success and ends the refresh and load-more animations. It then appends a
 * CenterItemViewModel for each row and notifies the adapter. It also writes the view model's
 * pageIndex, so the next request continues from the page after the one just received.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class MyTeacherCourseObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {
    final MyTeacherCourseViewModel viewModel;

    MyTeacherCourseObserver(MyTeacherCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> value) {
        // An empty first page shows the empty layout and stops there. An empty later page falls
        // through, so the rows already shown stay on screen.
        if (viewModel.pageIndex == 1 && value.getRows().size() <= 0) {
            viewModel.statusLayoutManager.showEmptyLayout();
            if (viewModel.refreshLayout != null) {
                viewModel.refreshLayout.finishLoadMore();
                viewModel.refreshLayout.finishRefresh();
            }
            return;
        }
        viewModel.statusLayoutManager.showSuccessLayout();
        if (viewModel.refreshLayout != null) {
            viewModel.refreshLayout.finishLoadMore();
            viewModel.refreshLayout.finishRefresh();
        }
        if (!value.getPager().isLastPage()) viewModel.refreshLayout.finishLoadMoreWithNoMoreData();
        // Rows are used only when the code equals AppConfig.CODE_SUCCESS. Current page 2 sets
        // pageIndex to 3.
        if (value != null && value.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Next request fetches the page after the current one
            viewModel.pageIndex = value.getPager().getCurrentPage()+1;
            // Rows are appended to items, not replaced. The refresh listener clears the list
            // before page 1 is requested again.
            for (LiveNoticeBean noticeBean :
                    value.getRows()) {
                CenterItemViewModel itemViewModel=new CenterItemViewModel(viewModel, noticeBean);
                viewModel.items.add(itemViewModel);
            }
            // A full notify is used because a whole page of rows may have been added in one pass.
            viewModel.adapter.notifyDataSetChanged();
        }
    }
}

package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Handles one page of course search results for SearchListFragmentViewModel. Rows are appended to
 * owner.items, so a new keyword needs items cleared first, as reSearch does.
 */
class SearchCourseObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {
    final SearchListFragmentViewModel owner;
    SearchCourseObserver(SearchListFragmentViewModel mdl) {
        owner = mdl;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.error();
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> values) {
        // Any other code is handled like a failed request: no rows are added and the error path
        // is taken.
        if (values.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The empty layout shows only when the first page comes back empty. An empty later
            // page keeps the rows already on screen.
            if (owner.pageIndex == 1 && values.getRows().size() <= 0) {
                owner.statusLayout.showEmptyLayout();
            } else {
                owner.statusLayout.showSuccessLayout();
            }
            owner.refreshLayout.finishLoadMore();
            owner.refreshLayout.finishRefresh();
            if (values.getCode().equals(AppConfig.CODE_SUCCESS)) {
                // The page index follows the page the server reports, e.g. currentPage 3 gives
                // pageIndex 3; load-more then asks for page 4.
                owner.pageIndex = values.getPager().getCurrentPage();

                for (LiveNoticeBean bean : values.getRows()) {
                    owner.items.add(new CenterItemViewModel(owner, bean));
                }
            }
            owner.itemAdapter.notifyDataSetChanged();
            owner.recyclerView.requestLayout();
        } else {
            owner.error();
        }
    }
}

package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Same flow as the course search, for the live tab (listType 1). Rows are appended to owner.items.
 */
class SearchLiveCourseObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {
    final SearchListFragmentViewModel owner;
    SearchLiveCourseObserver(SearchListFragmentViewModel mdl) {
        owner = mdl;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.error();
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> values) {
        // Any other code is handled like a failed request: the list stays as it was and the error
        // path is taken.
        if (values.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The empty view shows only when page 1 is empty. An empty later page leaves the
            // earlier rows in place.
            if (owner.pageIndex == 1 && values.getRows().size() <= 0) {
                owner.statusLayout.showEmptyLayout();
            } else {
                owner.statusLayout.showSuccessLayout();
            }
            owner.refreshLayout.finishLoadMore();
            owner.refreshLayout.finishRefresh();
            if (values.getCode().equals(AppConfig.CODE_SUCCESS)) {
                // The page index follows the server's pager rather than a local count, e.g.
                // currentPage 2 gives pageIndex 2; load-more then asks for page 3.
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

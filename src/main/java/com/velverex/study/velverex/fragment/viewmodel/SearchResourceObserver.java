/*
 * Handles the paged resource search response for SearchListFragmentViewModel. It dismisses
 * progress and stops both spinners first; on the success code it shows the empty or content
 * status, appends one CenterItemViewModel per row and notifies resourceAdapter.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class SearchResourceObserver  extends DefaultObserver<BasicPageResponse<MarvellousBean>> {
    final SearchListFragmentViewModel owner;
    SearchResourceObserver(SearchListFragmentViewModel mdl) {
        owner = mdl;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.error();
    }

    @Override
    public void onSuccess(BasicPageResponse<MarvellousBean> values) {
        owner.dismissProgress();
        owner.refreshLayout.finishLoadMore();
        owner.refreshLayout.finishRefresh();
        // On any other code the status and the list stay unchanged. pageIndex is never set from
        // the response here.
        if (values.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The empty layout appears only for an empty first page; an empty later page keeps the
            // success layout, so earlier rows stay visible.
            if (owner.pageIndex == 1 && values.getRows().size() <= 0) {
                owner.statusLayout.showEmptyLayout();
            } else {
                owner.statusLayout.showSuccessLayout();
            }
            for (MarvellousBean bean : values.getRows()) {
                CenterItemViewModel item = new CenterItemViewModel(owner, bean);
                owner.items.add(item);
            }
            owner.resourceAdapter.notifyDataSetChanged();
            owner.recyclerView.requestLayout();
        }
    }
}

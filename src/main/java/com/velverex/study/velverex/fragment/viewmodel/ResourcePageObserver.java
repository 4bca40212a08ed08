/*
 * Applies one page of MarvellousBean results to SubLearnResourceViewModel. It first stops the
 * refresh layout's spinners. Then, on a success code, it stores the next page index, picks the
 * status layout, wraps each row in a ResourceCardViewModel and redraws the adapter. isRefresh, set
 * by the refresh and retry listeners, decides whether existing cards are cleared first.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class ResourcePageObserver extends DefaultObserver<BasicPageResponse<MarvellousBean>> {
    final SubLearnResourceViewModel viewModel;
    ResourcePageObserver(SubLearnResourceViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failure only stops the spinners. pageIndex and items keep their values, so the next
        // load-more asks for the same page again.
        if (viewModel.refreshLayout != null) {
            viewModel.refreshLayout.finishLoadMore();
            viewModel.refreshLayout.finishRefresh();
        }
    }
    @Override
    public void onSuccess(BasicPageResponse<MarvellousBean> listResponse) {
        if (viewModel.refreshLayout != null) {
            if(listResponse != null && listResponse.getPager() != null && !listResponse.getPager().isLastPage()){
                viewModel.refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                viewModel.refreshLayout.finishLoadMore();
            }
            viewModel.refreshLayout.finishRefresh();
        }
        // Only a code equal to AppConfig.CODE_SUCCESS advances pageIndex or touches the list.
        if (listResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Next page to request: a response for page 2 sets pageIndex to 3.
            viewModel.pageIndex = listResponse.getPager().getCurrentPage()+1;
            // For a refresh, the old cards are cleared and the status reflects this page alone.
            if (viewModel.isRefresh){
                viewModel.items.clear();
                if (listResponse.getRows()!=null && listResponse.getRows().size()>0){
                    viewModel.statusLayout.showSuccessLayout();
                }else {
                    viewModel.statusLayout.showEmptyLayout();
                }
            }else{
                // For an append, the success layout stays while earlier cards exist. The empty
                // layout shows only when this page is empty and no cards were loaded before.
                if (listResponse.getRows()!=null && listResponse.getRows().size()>0||viewModel.items.size()>0){
                    viewModel.statusLayout.showSuccessLayout();
                }else {
                    viewModel.statusLayout.showEmptyLayout();
                }
            }
            // A null rows list adds nothing, but the adapter is still notified.
            if (listResponse.getRows() != null) for (MarvellousBean item: listResponse.getRows()){
                ResourceCardViewModel card = new ResourceCardViewModel(viewModel,item);
                viewModel.items.add(card);
            }
            viewModel.adapter.notifyDataSetChanged();
        }
    }
}

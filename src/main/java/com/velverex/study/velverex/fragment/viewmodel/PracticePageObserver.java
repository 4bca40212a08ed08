/*
 * Applies one page of practice results to SubLearnPracticeViewModel. The view model keeps two
 * parallel tab states, suffixed 1 and 2, each with its own refresh layout, status layout, page
 * index, reload flag, item list and adapter. tabIndex chooses the set: 0 uses the first and marks
 * each bean unanswered, while any other value uses the second and marks each bean answered. On
 * error, only the chosen layout's spinners are stopped. On success, the next page index is stored
 * and the spinners stopped. On a success code the list is then cleared and refilled, or extended.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LearnPageBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class PracticePageObserver extends DefaultObserver<BasicPageResponse<LearnPageBean>> {
    final SubLearnPracticeViewModel viewModel;
    // 0 fills the first list (unanswered), any other value the second list (answered)
    final int tabIndex;
    PracticePageObserver(SubLearnPracticeViewModel viewModel, int tabIndex) {
        this.viewModel = viewModel;
        this.tabIndex = tabIndex;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Both load-more and refresh are finished so that neither spinner keeps running after a
        // failure. A null layout skips this, and the page index stays as it was.
        if (tabIndex == 0){
            SmartRefreshLayout refreshLayout = viewModel.refreshLayout1;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                viewModel.refreshLayout1.finishRefresh();
            }
        }else {
            SmartRefreshLayout refreshLayout = viewModel.refreshLayout2;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                viewModel.refreshLayout2.finishRefresh();
            }
        }
    }
    @Override
    public void onSuccess(BasicPageResponse<LearnPageBean> listResponse) {
        if (tabIndex == 0){
            // A missing response or pager shows the empty layout and leaves pageIndex1 unchanged.
            // statusLayout1 is checked first because it may be null.
            if (listResponse==null||listResponse.getPager()==null) {
                if (viewModel.statusLayout1 == null) {
                    return;
                }
                viewModel.statusLayout1.showEmptyLayout();
                return;
            }
            // Stores the next page to request: a response for page 3 sets pageIndex1 to 4. This
            // happens before the code is checked.
            viewModel.pageIndex1 = listResponse.getPager().getCurrentPage()+1;
            if (viewModel.refreshLayout1 != null) {
                if(listResponse != null && listResponse.getPager() != null && !listResponse.getPager().isLastPage()){
                    viewModel.refreshLayout1.finishLoadMoreWithNoMoreData();
                }else{
                    viewModel.refreshLayout1.finishLoadMore();
                }
                viewModel.refreshLayout1.finishRefresh();
                // Every list update sits inside the refreshLayout1 check above, so nothing is
                // added while that layout is null. Only a code equal to AppConfig.CODE_SUCCESS
                // changes the list.
                if (listResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
                    // reloadFlag1 means a fresh load, so existing rows are dropped and the status
                    // depends on this page alone.
                    if (viewModel.reloadFlag1){
                        viewModel.items1.clear();
                        if (listResponse.getRows()!=null && listResponse.getRows().size()>0){
                            viewModel.statusLayout1.showSuccessLayout();
                        }else {
                            viewModel.statusLayout1.showEmptyLayout();
                        }
                    }else{
                        // When appending, only an empty page 1 shows the empty layout. An empty
                        // later page keeps the success layout over the rows already loaded.
                        if (listResponse.getPager().getCurrentPage()==1&&(listResponse.getRows() == null || listResponse.getRows().size() <= 0)) {
                            viewModel.statusLayout1.showEmptyLayout();
                        }else{
                            viewModel.statusLayout1.showSuccessLayout();
                        }
                    }
                    // A null rows list skips the loop, but the adapter is still notified.
                    if (listResponse.getRows() != null) for (LearnPageBean item: listResponse.getRows()){
                        item.setAnswer(false);
                        LearnPageItemViewModel viewModel1 = new LearnPageItemViewModel(viewModel,item);
                        viewModel.items1.add(viewModel1);
                    }
                    viewModel.adapter1.notifyDataSetChanged();
                }
            }
        }else{
            // For the second tab, the null-response check sits inside the refreshLayout2 check.
            // Without that layout, nothing happens at all, including the empty layout.
            if (viewModel.refreshLayout2 != null) {
                if (listResponse == null || listResponse.getPager() == null) {
                    if (viewModel.statusLayout2 == null) {
                        return;
                    }
                    viewModel.statusLayout2.showEmptyLayout();
                    return;
                }
                // Same next-page rule as the first tab: page 2 gives pageIndex2 = 3.
                viewModel.pageIndex2 = listResponse.getPager().getCurrentPage()+1;
                if(listResponse != null && listResponse.getPager() != null && !listResponse.getPager().isLastPage()){
                    viewModel.refreshLayout2.finishLoadMoreWithNoMoreData();
                }else{
                    viewModel.refreshLayout2.finishLoadMore();
                }
                viewModel.refreshLayout2.finishRefresh();
                if (listResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
                    // reloadFlag2 plays the same role as reloadFlag1: it clears items2 and sets
                    // the status from this page alone.
                    if (viewModel.reloadFlag2){
                        viewModel.items2.clear();
                        if (listResponse.getRows()!=null && listResponse.getRows().size()>0){
                            viewModel.statusLayout2.showSuccessLayout();
                        }else {
                            viewModel.statusLayout2.showEmptyLayout();
                        }
                    }else{
                        // As in the first tab, only an empty page 1 shows the empty layout while
                        // appending.
                        if (listResponse.getPager().getCurrentPage()==1&&(listResponse.getRows() == null || listResponse.getRows().size() <= 0)) {
                            viewModel.statusLayout2.showEmptyLayout();
                        }else{
                            viewModel.statusLayout2.showSuccessLayout();
                        }
                    }
                    if (listResponse.getRows() != null) for (LearnPageBean item: listResponse.getRows()){
                        // Second-tab rows are tagged answered, which separates them from the first
                        // tab's beans.
                        item.setAnswer(true);
                        LearnPageItemViewModel viewModel1 = new LearnPageItemViewModel(viewModel,item);
                        viewModel.items2.add(viewModel1);
                    }
                    viewModel.adapter2.notifyDataSetChanged();
                }
            }
        }
    }
}

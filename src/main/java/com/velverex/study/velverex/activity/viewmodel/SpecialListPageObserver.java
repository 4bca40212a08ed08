/*
 * Applies one page of special entities to the list view model. Both the refresh and load-more
 * indicators are stopped first, before any code check. hasMore works as a mode flag set by the
 * listeners. When it is true (refresh), items are cleared and the empty layout is shown if no rows
 * arrive. When it is false (append), rows are added and the list is left untouched if none arrive.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.SpecialEntity;
import com.velverex.study.velverex.utils.DefaultObserver;

class SpecialListPageObserver extends DefaultObserver<BasicPageResponse<SpecialEntity>> {
    final SpecialListViewModel viewModel;

    SpecialListPageObserver(SpecialListViewModel specialListViewModel) {
        this.viewModel = specialListViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicPageResponse<SpecialEntity> basicPageResponse) {
        this.viewModel.refreshLayout.finishRefresh();
        this.viewModel.refreshLayout.finishLoadMore();
        if (basicPageResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The server's currentPage overrides the locally incremented index, so the next
            // load-more adds one to what the server reported.
            if (!(basicPageResponse == null || basicPageResponse.getPager() == null)) {
                this.viewModel.pageIndex = basicPageResponse.getPager().getCurrentPage();
            }
            if (this.viewModel.hasMore) {
                this.viewModel.items.clear();
                if (basicPageResponse.getRows() == null || basicPageResponse.getRows().size() <= 0) {
                    this.viewModel.statusManager.showEmptyLayout();
                    return;
                }
                for (SpecialEntity specialEntity : basicPageResponse.getRows()) {
                    SpecialListViewModel specialListViewModel = this.viewModel;
                    // Each row is wrapped with the list's current topicMode.
                    this.viewModel.items.add(new SpecialItemViewModel(specialListViewModel, specialEntity, specialListViewModel.topicMode));
                }
                this.viewModel.adapter.notifyDataSetChanged();
                this.viewModel.statusManager.showSuccessLayout();
            } else if (basicPageResponse.getRows() != null && basicPageResponse.getRows().size() > 0) {
                for (SpecialEntity specialEntity2 : basicPageResponse.getRows()) {
                    SpecialListViewModel specialListViewModel2 = this.viewModel;
                    this.viewModel.items.add(new SpecialItemViewModel(specialListViewModel2, specialEntity2, specialListViewModel2.topicMode));
                }
                this.viewModel.adapter.notifyDataSetChanged();
                this.viewModel.statusManager.showSuccessLayout();
            }
        }
    }
}

/*
 * Receives paged hot-news responses for CenterInformationViewModel and writes the results into its
 * shared state: items, page, pageState and the refresh or load-more signals. The firstPage flag
 * decides which signal is flipped and whether items are cleared; CenterInfoRefresh and
 * CenterInfoLoadMore set it before calling netRequest. pageState becomes 1 when rows arrive, and 2
 * when the code is not CODE_SUCCESS or the list is left empty.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.HotNewsBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Takes one page of hot news, appends its rows as items (a first page replaces the old ones), and
 * signals refresh or load-more completion.
 */
class CenterInfoHotNewsObserver extends DefaultObserver<BasicPageResponse<HotNewsBean>> {

    /**
     * Shared view model whose firstPage, page, items and uiObservables this observer reads and
     * writes.
     */
    final CenterInformationViewModel viewModel;

    CenterInfoHotNewsObserver(CenterInformationViewModel viewModel) {
        super();
        this.viewModel = viewModel;

    }

    @Override
    public void onNext(BasicPageResponse<HotNewsBean> response) {
        super.onNext(response);
        // The flag is inverted rather than set to true, so every completion changes its value,
        // even when the last completion left it true.
        if (viewModel.firstPage) {
            viewModel.uiObservables.refreshFinished.set(
                    !viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(
                    !viewModel.uiObservables.loadMoreFinished.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<HotNewsBean> basicPageResponse) {
        if (viewModel.firstPage) {
            viewModel.uiObservables.refreshFinished.set(
                    !viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(
                    !viewModel.uiObservables.loadMoreFinished.get());
        }

        if (basicPageResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {

            // page becomes the server's current page plus one, for example 3 becomes 4;
            // CenterInfoRefresh puts it back to 1.
            viewModel.page = basicPageResponse.getPager().getCurrentPage() + 1;
            // Clearing happens only after a success code, so a refresh that fails keeps the old
            // items on screen.
            if (viewModel.firstPage) viewModel.items.clear();
            if (basicPageResponse.getRows() != null
                    && basicPageResponse.getRows().size() > 0) {
                viewModel.uiObservables.pageState.setValue(1);
                for (HotNewsBean item : basicPageResponse.getRows()) {
                    HotNewsItemViewModel itemViewModel = new HotNewsItemViewModel(viewModel, item);
                    viewModel.items.add(itemViewModel);
                }
            } else {
                // With no rows, a first page leaves the list empty, so pageState becomes 2; on
                // later pages it becomes 2 only if nothing was loaded before, otherwise the
                // earlier pages stay and pageState is left unchanged.
                if (viewModel.firstPage)
                    viewModel.uiObservables.pageState.setValue(2);
                else if (viewModel.items.size() <= 0)
                    viewModel.uiObservables.pageState.setValue(2);
            }

            // Re-lays out the list after items may have been cleared or appended.
            viewModel.recyclerView.requestLayout();
        } else {
            // A non-success code sets pageState to 2 without touching items or page.
            viewModel.uiObservables.pageState.setValue(2);
        }
    }
}

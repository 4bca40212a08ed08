/*
 * Response observer for paged live-notice requests from the center list. It first settles the
 * refresh layout: it flips refreshFinished on a first load, or noMoreData or loadMoreFinished on a
 * later page. Then, on a success code, it fills liveList for types 1 and 4 or learnList for any
 * other type. A first load replaces that list, or sets the empty page state when no rows came
 * back, while a later page only appends. The refresh and load-more listeners set firstLoad before
 * they request.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveNoticePageObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {

    final CenterListViewModel viewModel;

    LiveNoticePageObserver(CenterListViewModel model) {
        this.viewModel = model;
    }

    /**
     * Errors still dismiss the progress indicator and flip the matching finished flag, so the
     * refresh or load-more spinner stops when a request fails.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        viewModel.dismissProgress();
        if (viewModel.firstLoad) {
            // The flags are flipped rather than set to true because ObservableField notifies only
            // on a change of value. Flipping makes every call notify the bound view.
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        } else {
            viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> liveNoticeBeanBasicPageResponse) {
        viewModel.dismissProgress();
        if (viewModel.firstLoad)
            viewModel.uiObservables.refreshFinished.set(!viewModel.uiObservables.refreshFinished.get());
        else {
            // lastPage true means more pages follow, as the other paged lists of the app read it
            if (liveNoticeBeanBasicPageResponse == null || liveNoticeBeanBasicPageResponse.getPager() == null || !liveNoticeBeanBasicPageResponse.getPager().isLastPage())
                viewModel.uiObservables.noMoreData.set(!viewModel.uiObservables.noMoreData.get());
            else
                viewModel.uiObservables.loadMoreFinished.set(!viewModel.uiObservables.loadMoreFinished.get());
        }
        // Rows are applied only on a success code. With any other code the flags above are already
        // updated and both lists stay as they were.
        if (liveNoticeBeanBasicPageResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (viewModel.type != 1 && viewModel.type != 4) {
                if (viewModel.firstLoad) {
                    if (liveNoticeBeanBasicPageResponse.getRows() != null && liveNoticeBeanBasicPageResponse.getRows().size() > 0) {
                        // pageState becomes 2 when a first load brought rows and 1 when it brought
                        // none. This class sets no other value.
                        viewModel.uiObservables.pageState.setValue(2);
                        // Clearing before adding makes a refresh replace the old rows. An empty
                        // first load skips this, so the old rows remain.
                        if (viewModel.learnList != null)
                            viewModel.learnList.clear();
                        for (LiveNoticeBean resource : liveNoticeBeanBasicPageResponse.getRows()) {
                            CenterItemViewModel itemViewModel = new CenterItemViewModel(viewModel, resource);
                            viewModel.learnList.add(itemViewModel);
                        }
                    } else {
                        viewModel.uiObservables.pageState.setValue(1);
                    }
                } else {
                    // A later page with no rows adds nothing, but the adapter is still notified
                    // below.
                    if (liveNoticeBeanBasicPageResponse.getRows() != null && liveNoticeBeanBasicPageResponse.getRows().size() > 0)
                        for (LiveNoticeBean resource : liveNoticeBeanBasicPageResponse.getRows()) {
                            CenterItemViewModel itemViewModel = new CenterItemViewModel(viewModel, resource);
                            viewModel.learnList.add(itemViewModel);
                        }
                }
                // One notify after the branches covers both the replace case and the append case.
                viewModel.learnItems.notifyDataSetChanged();
            } else {
                // The same steps as above, applied to liveList and liveItems for types 1 and 4.
                if (viewModel.firstLoad) {
                    if (liveNoticeBeanBasicPageResponse.getRows() != null && liveNoticeBeanBasicPageResponse.getRows().size() > 0) {
                        viewModel.uiObservables.pageState.setValue(2);
                        if (viewModel.liveList != null)
                            viewModel.liveList.clear();
                        for (LiveNoticeBean resource : liveNoticeBeanBasicPageResponse.getRows()) {
                            CenterItemViewModel itemViewModel = new CenterItemViewModel(viewModel, resource);
                            viewModel.liveList.add(itemViewModel);
                        }
                    } else {
                        viewModel.uiObservables.pageState.setValue(1);
                    }
                } else {
                    if (liveNoticeBeanBasicPageResponse.getRows() != null && liveNoticeBeanBasicPageResponse.getRows().size() > 0)
                        for (LiveNoticeBean resource : liveNoticeBeanBasicPageResponse.getRows()) {
                            CenterItemViewModel itemViewModel = new CenterItemViewModel(viewModel, resource);
                            viewModel.liveList.add(itemViewModel);
                        }
                }
                viewModel.liveItems.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Handles one page of notices. On a success code it updates the refresh and load-more flags and
 * advances the page index. It then appends one item view model per row and refreshes the adapter.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.NoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class NoticeListObserver extends DefaultObserver<BasicPageResponse<NoticeBean>>
{
    final NoticeViewModel viewModel;

    NoticeListObserver(NoticeViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicPageResponse<NoticeBean> response)
    {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS))
        {
            // An empty first page stops here, so no rows are added and the page index stays as it
            // was.
            if (response.getPager().getCurrentPage() == 1 && response.getRows().size() <= 0)
            {
                // The flags are flipped rather than set to a fixed value because an
                // ObservableBoolean only notifies when its value changes, and flipping always
                // produces a change.
                viewModel.loadingMore.set(!viewModel.loadingMore.get());
                return;
            }
            if (response == null || response.getPager() == null || response.getPager().isLastPage()) {
                viewModel.refreshing.set(!viewModel.refreshing.get());
            } else {
                viewModel.noMoreData.set(!viewModel.noMoreData.get());
            }

            // Sets the next page to ask for: after page 3 arrives, pageIndex becomes 4.
            viewModel.pageIndex = response.getPager().getCurrentPage() + 1;

            if (response.getCode().equals(AppConfig.CODE_SUCCESS))
            {
                for (NoticeBean noticeBean : response.getRows())
                {
                    NoticeItemViewModel noticeItemViewModel = new NoticeItemViewModel(viewModel, noticeBean);
                    viewModel.items.add(noticeItemViewModel);
                }
                viewModel.adapter.notifyDataSetChanged();
            }
        }
    }
}

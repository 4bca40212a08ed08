/*
 * Rebuilds the home screen's live-notice list from a successful page. The rows replace
 * liveNotices, liveItems is refilled with one HomeNoticeItemViewModel per row, and
 * liveItemBindings is notified once.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveNoticeObserver extends DefaultObserver<BasicPageResponse<LiveNoticeBean>> {

    HomeFragmentViewModel viewModel;

    LiveNoticeObserver(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicPageResponse<LiveNoticeBean> response) {
        if(response.getCode().equals(AppConfig.CODE_SUCCESS) ){
            // A null rows list, like a failure code, leaves liveNotices and liveItems untouched.
            if(response.getRows() != null){
                // Both lists are cleared only when liveNotices already held a list. On the first
                // response, new items are added to whatever liveItems already contains.
                if(viewModel.liveNotices.get() != null){
                    viewModel.liveNotices.get().clear();
                    viewModel.liveItems.clear();
                }
                viewModel.liveNotices.set(response.getRows());
                for (LiveNoticeBean notice : viewModel.liveNotices.get()) {
                    HomeNoticeItemViewModel item = new HomeNoticeItemViewModel(viewModel,notice);
                    viewModel.liveItems.add(item);
                }
                viewModel.liveItemBindings.notifyDataSetChanged();
            }
        }
    }
}

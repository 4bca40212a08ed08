/*
 * Keeps the view model and the row position captured when unFocusShop was called. Errors go to
 * DefaultObserver's handling unchanged.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Removes the unfollowed school's row once the server answers with CODE_SUCCESS.
 */
class UnFocusShopObserver extends DefaultObserver<BasicResponse> {
    final MyListViewModel model;
    final int position;

    UnFocusShopObserver(MyListViewModel model, int position) {
        this.model = model;
        this.position = position;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse t) {
        model.getUC().getDismissDialogEvent();
        if (t.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Removes by the index captured at request time, so that index must still point at the
            // same row when the answer arrives.
            model.items.remove(position);
            model.adapter.notifyDataSetChanged();
        }
    }
}

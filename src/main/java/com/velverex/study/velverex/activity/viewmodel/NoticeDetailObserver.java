/*
 * Subscriber for a NoticeDetailViewModel request. onSuccess ignores the response, so success
 * changes no state, and errors fall through to DefaultObserver's inherited handling.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class NoticeDetailObserver extends DefaultObserver<BasicResponse> {
    final NoticeDetailViewModel viewModel;

    NoticeDetailObserver(NoticeDetailViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
    }
}

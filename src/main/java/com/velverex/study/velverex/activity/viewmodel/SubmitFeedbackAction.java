/*
 * Validates the feedback text and posts it with the current user's name and id. The last argument
 * is DMD5.doubleMD5 of the user name, id and AppConfig.keySeed concatenated in that order. The
 * call is bound to the view model's lifecycle, run through RxUtils.schedulersTransformer, and its
 * result goes to FeedbackSuccessObserver.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.StringUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

class SubmitFeedbackAction implements ActionNoParam {
    final SuggestionViewModel viewModel;

    SubmitFeedbackAction(SuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Null, empty or whitespace-only content is rejected with a toast before any request is
        // built.
        if (viewModel.content == null || StringUtils.isTrimEmpty(viewModel.content.get())){
            ToastUtils.showLong("意见不能为空!");
            return;
        }
        //提交反馈
        RetrofitClient.getInstance()
                .create(IMyApi.class)
                .addFeedBack(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), viewModel.content.get(), DMD5.doubleMD5(AppConfig.currentUser.getUserName()
                +AppConfig.currentUser.getId()+AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new FeedbackSuccessObserver(SubmitFeedbackAction.this));
    }

}

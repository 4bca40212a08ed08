/*
 * Handles a practice submission response. On a success code it sets the
 * setRefreshSubLearnPracticeFragment1 flag on the shared AppConfig.refreshBean. It then shows the
 * auto-commit result if the submission was automatic, or the normal success result otherwise.
 * Failure codes do neither.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class SubmitPracticeObserver extends DefaultObserver<BasicResponse> {
    /**
     * Chosen by the caller when submitting; it decides which result the view model shows.
     */
    final boolean autoCommit;
    final PracticeViewModel viewModel;

    SubmitPracticeObserver(PracticeViewModel practiceViewModel, boolean autoCommit) {
        super();
        this.viewModel = practiceViewModel;
        this.autoCommit = autoCommit;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            AppConfig.refreshBean.setRefreshSubLearnPracticeFragment1(true);
            if (this.autoCommit) {
                this.viewModel.showAutoCommit();
            } else {
                this.viewModel.submitSuccess();
            }
        }
    }
}

/*
 * Shows an already answered test paper in PracticeViewModel. On a success code the reply is
 * stored, passed to questionsView with the flag given at construction, and the paper's total
 * minutes are set as progress.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.PaperAnswered;
import com.velverex.study.velverex.utils.DefaultObserver;

class PracticeTestPaperObserver extends DefaultObserver<BasicResponse<PaperAnswered>> {
    final boolean flag;
    final PracticeViewModel viewModel;

    PracticeTestPaperObserver(PracticeViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }


    @Override
    public void onSuccess(BasicResponse<PaperAnswered> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.paperAnswered = response.getObj();
            viewModel.questionsView.setTestPaperAnswered(flag, viewModel.paperAnswered);
            // If getTotalMinute is fractional, the int cast drops the fraction, so 45.9 becomes
            // 45.
            viewModel.progress.set((int) viewModel.paperAnswered.getTotalScore().getTotalMinute());
        }
    }
}

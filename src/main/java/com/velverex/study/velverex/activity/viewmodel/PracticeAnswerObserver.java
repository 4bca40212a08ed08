/*
 * Loads a saved paper answer into PracticeViewModel on a success reply and starts the submission
 * clock. The answer is stored and shown through questionsView with the flag given at construction.
 * Its answer time goes into progress, and submitBean gets paperId and the current time as its
 * start time.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.TimeUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.Date;

class PracticeAnswerObserver extends DefaultObserver<BasicResponse<PaperAnswer>> {
    final boolean flag;
    final PracticeViewModel viewModel;

    PracticeAnswerObserver(PracticeViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }


    @Override
    public void onSuccess(BasicResponse<PaperAnswer> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.paperAnswer = response.getObj();
            viewModel.questionsView.setTextAnswer(flag, viewModel.paperAnswer);
            viewModel.progress.set(viewModel.paperAnswer.getAnswerTime());
            viewModel.submitBean.setId(viewModel.paperId);
            // The start time is taken when the reply arrives, not when the request was sent, and
            // is formatted with TimeUtils' default pattern.
            viewModel.submitBean.setStartTime(TimeUtils.date2String(new Date()));
        }
    }
}

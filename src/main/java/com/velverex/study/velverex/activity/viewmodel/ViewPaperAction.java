/*
 * Opens ViewPaperActivity with an isAnswer flag copied from review and a paper extra:
 * paperAnswered in review mode, otherwise paperAnswer.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ViewPaperActivity;

import unnamed.ActionNoParam;

//查看答题纸
class ViewPaperAction implements ActionNoParam{
    final PracticeViewModel viewModel;

    ViewPaperAction(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        // Both papers use the same "paper" key, so isAnswer is what tells the receiver which one
        // it got.
        bundle.putBoolean("isAnswer", viewModel.review);
        if (viewModel.review){
            bundle.putSerializable("paper", viewModel.paperAnswered);
        }else {
            bundle.putSerializable("paper", viewModel.paperAnswer);
        }
        viewModel.startActivity(ViewPaperActivity.class, bundle);
    }
}

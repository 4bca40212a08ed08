package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.entity.EvaluateSummaryBean;

class CourseSummaryCallback extends Observable.OnPropertyChangedCallback {
    final CourseVideoActivity activity;

    CourseSummaryCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The good rate is a fraction shown as a percent with one decimal, e.g. 0.875 gives
        // "87.5".
        activity.courseDetailFragment.setEvaluateCount(String.format("%.1f", activity.viewModel.evaluateSummary.get().getSummary().getGoodRate() * 100));
        EvaluateSummaryBean.SummaryBean summaryBean = activity.viewModel.evaluateSummary.get().getSummary();
        // Buckets are paired 4+5 and 3+2, with 1 alone. CommentSummaryCallback uses the same
        // grouping.
        activity.liveCommentFragment.setCommentCount(summaryBean.getTotalCount(), summaryBean.get_$4() + summaryBean.get_$5(), summaryBean.get_$3() + summaryBean.get_$2(), summaryBean.get_$1());
    }
}

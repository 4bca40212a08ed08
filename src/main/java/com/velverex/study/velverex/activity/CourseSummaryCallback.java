/*
 * Copies the video's evaluation summary into two fragments when it changes: the good rate goes to
 * the course detail fragment and the bucketed star counts go to the comment fragment.
 */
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
        // A good rate of 0.95 is passed on as "95.0".
        activity.courseDetailFragment.setEvaluateCount(String.format("%.1f", activity.viewModel.evaluateSummary.get().getSummary().getGoodRate() * 100));
        EvaluateSummaryBean.SummaryBean summaryBean = activity.viewModel.evaluateSummary.get().getSummary();
        // The buckets are the total, then 4+5 stars, 2+3 stars, and 1 star alone.
        activity.liveCommentFragment.setCommentCount(summaryBean.getTotalCount(), summaryBean.getStar4Count() + summaryBean.getStar5Count(), summaryBean.getStar3Count() + summaryBean.getStar2Count(), summaryBean.getStar1Count());
    }
}

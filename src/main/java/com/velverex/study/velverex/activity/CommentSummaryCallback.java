/*
 * Pushes the evaluation summary into the comment fragment each time the view model's summary
 * changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.entity.EvaluateSummaryBean;

class CommentSummaryCallback extends Observable.OnPropertyChangedCallback {
    final RecourseCommentActivity activity;

    CommentSummaryCallback(RecourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        EvaluateSummaryBean.SummaryBean summaryBean = activity.viewModel.summary.get().getSummary();
        // After the total, star counts go in three buckets: 4 and 5 stars together, 2 and 3 stars
        // together, and 1 star alone.
        activity.commentFragment.setCommentCount(summaryBean.getTotalCount(), summaryBean.getStar4Count() + summaryBean.getStar5Count(), summaryBean.getStar3Count() + summaryBean.getStar2Count(), summaryBean.getStar1Count());
        // The good rate is a fraction scaled to a percentage with one decimal, e.g. 0.876 becomes
        // "87.6".
        activity.commentFragment.setGoodRate(String.format("%.1f", summaryBean.getGoodRate() * 100));
    }
}

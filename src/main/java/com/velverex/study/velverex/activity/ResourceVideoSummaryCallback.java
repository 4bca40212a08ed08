package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.entity.EvaluateSummaryBean;

class ResourceVideoSummaryCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoSummaryCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Counts are passed in this order: total, getStar4Count plus getStar5Count, getStar3Count plus getStar2Count, then
        // getStar1Count. A good rate of 0.923 shows as "92.3".
        EvaluateSummaryBean.SummaryBean summary = ( activity.viewModel).summary.get().getSummary();
        ( activity).liveCommentFragment.setCommentCount(summary.getTotalCount(), summary.getStar4Count() + summary.getStar5Count(), summary.getStar3Count() + summary.getStar2Count(), summary.getStar1Count());
        ( activity).liveCommentFragment.setGoodRate(String.format("%.1f", summary.getGoodRate() * 100.0));
    }
}

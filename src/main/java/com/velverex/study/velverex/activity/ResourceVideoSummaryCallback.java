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
        // Counts are passed in this order: total, get_$4 plus get_$5, get_$3 plus get_$2, then
        // get_$1. A good rate of 0.923 shows as "92.3".
        EvaluateSummaryBean.SummaryBean summary = ( activity.viewModel).summary.get().getSummary();
        ( activity).liveCommentFragment.setCommentCount(summary.getTotalCount(), summary.get_$4() + summary.get_$5(), summary.get_$3() + summary.get_$2(), summary.get_$1());
        ( activity).liveCommentFragment.setGoodRate(String.format("%.1f", summary.getGoodRate() * 100.0));
    }
}

/*
 * Pushes the view model's evaluation summary into the live page's fragments. The good-rate
 * percentage goes to the detail fragment, and the grouped star counts go to the comment fragment.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;

class LiveBroadCastCommentCountCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastCommentCountCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        LogUtils.w("-----评论数量");
        // The rate is multiplied by 100 and printed with one decimal, so 0.856 becomes "85.6".
        // String.format uses the default locale, which can print a comma as the decimal separator.
        activity.liveDetailFragment.setEvaluateCount(String.format("%.1f", ( activity.viewModel).evaluateSummary.get().getSummary().getGoodRate() * 100.0));
        EvaluateSummaryBean.SummaryBean summary = ( activity.viewModel).evaluateSummary.get().getSummary();
        // Same count order as the resource page: total, getStar4Count plus getStar5Count, getStar3Count plus getStar2Count,
        // then getStar1Count.
        activity.liveCommentFragment.setCommentCount(summary.getTotalCount(), summary.getStar4Count() + summary.getStar5Count(), summary.getStar3Count() + summary.getStar2Count(), summary.getStar1Count());
    }
}

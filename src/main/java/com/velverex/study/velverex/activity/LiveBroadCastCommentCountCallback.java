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
        // Shows the good rate as a percentage with one decimal, so 0.875 becomes "87.5". The
        // default locale decides the separator.
        activity.liveDetailFragment.setEvaluateCount(String.format("%.1f", ( activity.viewModel).evaluateSummary.get().getSummary().getGoodRate() * 100.0));
        EvaluateSummaryBean.SummaryBean summary = ( activity.viewModel).evaluateSummary.get().getSummary();
        // Same count order as the resource page: total, get_$4 plus get_$5, get_$3 plus get_$2,
        // then get_$1.
        activity.liveCommentFragment.setCommentCount(summary.getTotalCount(), summary.get_$4() + summary.get_$5(), summary.get_$3() + summary.get_$2(), summary.get_$1());
    }
}

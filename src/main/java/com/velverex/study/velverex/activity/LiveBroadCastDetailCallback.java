/*
 * Applies freshly loaded course details from the view model to LiveBroadCastActivity. It shows the
 * course-type layout for type 2 and sets the title. It also passes the visit count, enrolment
 * count and the detail object to the detail fragment.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

class LiveBroadCastDetailCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastDetailCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        LogUtils.w("-----获取到课程详情");
        // Only course type 2 makes courseTypeLayout visible; nothing here hides it for other
        // types, so it keeps whatever visibility it had before.
        if (( activity.viewModel).videoDetails.getCourseType() == 2) {
            ( activity.binding).courseTypeLayout.setVisibility(View.VISIBLE);
        }
        // A null product name leaves the previous title text in place.
        if (( activity.viewModel).videoDetails.getProductName() != null) {
            //设置标题
            ( activity.binding).titleText.setText(( activity.viewModel).videoDetails.getProductName());
        }
        if (( activity.viewModel).videoDetails.getProductdescriptions() != null) {
            ( activity.viewModel).videoDetails.getProductdescriptions().getDescription();
        }
        //在线人数
        ( activity).liveDetailFragment.setOnLineCount(( activity.viewModel).videoDetails.getVisitCount());
        //报名人数
        ( activity).liveDetailFragment.setSignUpCount(( activity.viewModel).videoDetails.getEnroll());
        if (( activity.viewModel).videoDetails != null) {
            //课程详情
            ( activity).liveDetailFragment.setVideoDetails(( activity.viewModel).videoDetails);
        }
        ( activity.viewModel).videoDetails.getCourseType();
    }
}

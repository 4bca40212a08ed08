/*
 * Copies the fetched course details from the view model into the activity's header text and into
 * its catalog, detail and course-data fragments whenever the observed property changes. Nothing
 * happens until both viewModel and videoDetails are non-null. Each call pushes every field again,
 * so repeated notifications simply redo the whole fill.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.activity.viewmodel.CourseVideoViewModel;

//根据获取网络数据显示数据
class CourseVideoInfoCallback extends Observable.OnPropertyChangedCallback {
    final CourseVideoActivity activity;

    CourseVideoInfoCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        //获取数据后设置数据关联的碎片
        if (activity.viewModel != null && ((CourseVideoViewModel)activity.viewModel).videoDetails != null) {
            if (((CourseVideoViewModel)activity
                    .viewModel).videoDetails.getProductName() != null) {
                // The product name goes into durationText here and is also passed to the detail
                // fragment as its title further down.
                activity.binding.durationText.setText(((CourseVideoViewModel)activity
                        .viewModel).videoDetails.getProductName());
            }
            //加载课程资料
            activity.courseDataFragment.net();
            // The catalog receives the whole details object rather than single fields.
            activity.catalogFragment.setData(((CourseVideoViewModel)activity.viewModel)
                    .videoDetails);
            //显示课程简介
            if (((CourseVideoViewModel)activity.viewModel).videoDetails != null &&
                    ((CourseVideoViewModel)activity
                            .viewModel).videoDetails.getProductdescriptions() != null &&
                    ((CourseVideoViewModel)activity.viewModel)
                            .videoDetails.getProductdescriptions().getDescription() != null) {
                // The description is forwarded only when both the descriptions object and its text
                // exist; otherwise setWeb is not called at all.
                activity.courseDetailFragment.setWeb(((CourseVideoViewModel)activity
                        .viewModel).videoDetails.getProductdescriptions().getDescription());
            }
            //显示观看人数
            activity.courseDetailFragment.setOnLineCount(((CourseVideoViewModel)activity
                            .viewModel).videoDetails.getVisitCount(),
                    ((CourseVideoViewModel)activity.viewModel).videoDetails.getId());
            //显示讲师
            activity.courseDetailFragment.setTeacherFiled(((CourseVideoViewModel)activity
                    .viewModel).videoDetails.getTeachName());
            //显示标题
            activity.courseDetailFragment.setTitleFiled(((CourseVideoViewModel)activity
                    .viewModel).videoDetails.getProductName());
            //课程资料数据获取
            if (((CourseVideoViewModel)activity
                    .viewModel).videoDetails.getResourceDesc() != null){
                // setDataWeb runs only for a non-null resourceDesc, but the earlier net() call on
                // the same fragment runs regardless; teacher and title above are passed without
                // null checks.
                activity.courseDataFragment.setDataWeb(((CourseVideoViewModel)activity
                        .viewModel).videoDetails.getResourceDesc());
            }
        }
    }
}

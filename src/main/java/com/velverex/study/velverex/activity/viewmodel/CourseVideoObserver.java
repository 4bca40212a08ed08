/*
 * Handles a response for CourseVideoViewModel: a success code sets its favorite flag to false,
 * while any other code leaves the flag unchanged.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

//收藏
class CourseVideoObserver extends DefaultObserver<BasicResponse> {
    final  CourseVideoViewModel courseVideoViewModel;

    CourseVideoObserver(CourseVideoViewModel courseVideoViewModel) {
        this.courseVideoViewModel = courseVideoViewModel;
    }

    @Override
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
            courseVideoViewModel.favorite.set(false);
        }
    }
}

package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseFavoriteAddObserver extends DefaultObserver<BasicResponse> {
    final CourseVideoViewModel model;

    CourseFavoriteAddObserver(CourseVideoViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BasicResponse addFavoriteBeanBasicResponse) {
        // favorite becomes true only when the code equals CODE_SUCCESS. Otherwise it stays as it
        // was.
        if (addFavoriteBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            model.favorite.set(true);
        }
    }
}

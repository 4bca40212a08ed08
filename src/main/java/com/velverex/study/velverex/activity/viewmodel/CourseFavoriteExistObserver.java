/*
 * Handles the favorite-exists reply for the course video view model by copying isFavoriteExist
 * from the response object into the observable favorite flag.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.FavoriteExistBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseFavoriteExistObserver extends DefaultObserver<BasicResponse<FavoriteExistBean>> {
    final CourseVideoViewModel model;

    CourseFavoriteExistObserver(CourseVideoViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BasicResponse<FavoriteExistBean> responseBean) {
        // favorite is updated only when the code equals AppConfig.CODE_SUCCESS. Other codes keep the
        // earlier state.
        if (responseBean.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // On success the flag mirrors the server's answer, so it can turn false here, unlike
            // the add-favorite reply, which only ever sets it true.
            model.favorite.set(responseBean.getObj().isFavoriteExist());
        }
    }
}

/*
 * Handles the category list response for HomeSortViewModel. It rebuilds the view model's
 * subSubjects list with one CategoryItemViewModel per category, marks which entries the collapsed
 * view shows, and sets the visibility of the more control before refreshing the adapter.
 * HomeSortToggleAction later rewrites the same show flags on this list.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class HomeSortCategoryObserver extends DefaultObserver<BasicResponse<CategoryBean>> {
    final HomeSortViewModel model;

    HomeSortCategoryObserver(HomeSortViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> t) {
        // The progress indicator is dismissed first, so it closes whatever the response code is.
        model.dismissProgress();
        // The list is cleared before the code check. A code other than CODE_SUCCESS leaves it empty
        // and skips the adapter notify.
        model.subSubjects.clear();
        if (t.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (t.getObj() != null) {
                if (t.getObj().getCategorys() != null) {
                    if (t.getObj().getCategorys().size() > 0) {
                        //显示更多list
                        if (t.getObj().getCategorys().size() >= AppConfig.collapsedCategoryCount) {
                            model.moreView.setVisibility(View.VISIBLE);
                        } else {
                            model.moreView.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < t.getObj().getCategorys().size(); i++) {
                            CategoryBean.CategorysBean category = t.getObj().getCategorys().get(i);
                            // Only indices below collapsedCategoryCount start visible. With a
                            // count of 6, rows 0 to 5 show, and row 6 onward stays hidden until
                            // the list is expanded.
                            if (i < AppConfig.collapsedCategoryCount) {
                                category.setShow(true);
                            } else {
                                category.setShow(false);
                            }
                            CategoryItemViewModel itemViewModel1 = new CategoryItemViewModel(model, category);
                            model.subSubjects.add(itemViewModel1);
                        }
                    }
                }
            }
            model.subSubjectAdapter.notifyDataSetChanged();
        }
    }
}

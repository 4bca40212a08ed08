/*
 * Handles taps in the center list's category popup, which walks down up to three category levels.
 * The activity's depth field tracks the current level. At depth 1 or 2, a tap stores the chosen
 * id, moves one level deeper, installs a back callback for the level it left and refills the popup
 * through showCoursePop. At depth 3, or on row 0, it requests page 1 of courses and closes the
 * popup.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;

class CenterListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CenterListActivity activity;

    CenterListItemClickListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.resetType();
        // Row 0 reloads with lastCategoryId, the id stored on the last non-zero tap. So the first
        // row stands for the category whose children are listed.
        if (position == 0) {
            activity.restoreTop();
            ((CenterListViewModel) activity.viewModel).netRequest(activity.lastCategoryId, 1, activity.formatType, activity.order);
            activity.coursePop.dismiss();
            return;
        }
        // Stored before the switch so that a later tap on row 0 can reuse it as the parent
        // category.
        activity.lastCategoryId = ((CategoryBean.CategorysBean) activity.coursePopList.get(position)).getId();
        switch (activity.depth) {
            case 1:
                activity.depth = 2;
                activity.coursePop.setIV1(new CourseRootBackListener(this));
                activity.showCoursePop(((CategoryBean.CategorysBean) activity.coursePopList.get(position)).getId());

                break;
            case 2:
                activity.depth = 3;
                activity.coursePop.setIV2(new CourseLevel2BackListener(this));
                activity.showCoursePop(((CategoryBean.CategorysBean) activity.coursePopList.get(position)).getId());
                break;
            // Deepest level: no further list is opened, so the tapped category's id goes straight
            // to page 1 of the request.
            case 3:
                ((CenterListViewModel) activity.viewModel).netRequest(((CategoryBean.CategorysBean) activity.coursePopList.get(position)).getId(), 1, activity.formatType, activity.order);
                activity.coursePop.dismiss();
                break;
        }


    }
}

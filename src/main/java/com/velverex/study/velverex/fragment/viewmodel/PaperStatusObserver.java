/*
 * Handles the server reply on whether a paper is finished and asks the user what to do next. On a
 * success code it shows a DeletePopup over the top activity. If the paper is finished, the confirm
 * button gets PaperAnswerClickListener; otherwise it gets PaperStartClickListener. Both listeners
 * read paperId, userName and viewModel from this observer to build the PracticeActivity bundle.
 * Any other reply code shows nothing.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.PaperFinish;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.weight.popwindow.DeletePopup;

class PaperStatusObserver extends DefaultObserver<BasicResponse<PaperFinish>> {

    final CatalogViewModel viewModel;

    final int paperId;

    final String userName;

    PaperStatusObserver(CatalogViewModel viewModel, int paperId, String userName) {
        this.viewModel = viewModel;
        this.paperId = paperId;
        this.userName = userName;
    }

    @Override
    public void onSuccess(BasicResponse<PaperFinish> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (basicResponse.getObj().isPaperFinish()) {
                DeletePopup popup = new DeletePopup(ActivityUtils.getTopActivity());
                popup.getTvTitle().setText("该试卷已经完成");
                popup.getTvSure().setText("查看答卷");
                popup.getTvSure().setOnClickListener(new PaperAnswerClickListener(this, popup));
                popup.showPopupWindow();
            } else {
                DeletePopup popup = new DeletePopup(ActivityUtils.getTopActivity());
                popup.getTvTitle().setText("是否开始做题");
                // Only the title is set here, so the confirm button keeps the popup's default
                // label.
                popup.getTvSure().setOnClickListener(new PaperStartClickListener(this, popup));
                popup.showPopupWindow();
            }
        }
    }

}

/*
 * Click handler that closes the popup window held by the given QuestionsView whenever its view is
 * tapped.
 */
package com.velverex.study.velverex.weight;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final QuestionsView questionsView;

    DismissDialogListener(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }

    @Override
    public void onClick(View v) {
        questionsView.popWindow.dismiss();
    }
}

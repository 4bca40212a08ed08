/*
 * Click handler for the test-questions classification: it sets the content filter to 5 and
 * highlights that option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class TestQuestionsClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    TestQuestionsClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 5;
        owner.clickClassification(owner.tvTestQuestions);
    }
}

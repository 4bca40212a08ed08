/*
 * Selects one option of a single-choice question: every option row is drawn unselected first, then
 * this position is selected and its label becomes the whole stored answer.
 */
package com.velverex.study.velverex.weight;

import android.view.View;

class SingleChoiceListener implements View.OnClickListener {
    final QuestionsView questionsView;
    final int position;

    SingleChoiceListener(QuestionsView questionsView, int position) {
        this.questionsView = questionsView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //先重置
        for (int i = 0; i < questionsView.llLists.size(); i++) {
            // The reset loop runs over llLists, so every row is cleared before one is marked.
            questionsView.setSelect(false, i);
        }
        //当前选择
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer("");
        questionsView.setSelect(true, position);
        //保存答案
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer(questionsView.tvList.get(position).getText().toString());
    }
}

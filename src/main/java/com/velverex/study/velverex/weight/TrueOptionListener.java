/*
 * Click handler for the true option of a judgement question: it updates the option display, then
 * stores "A" as the current question's answer.
 */
package com.velverex.study.velverex.weight;

import android.view.View;

class TrueOptionListener implements View.OnClickListener {
    final QuestionsView questionsView;

    TrueOptionListener(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }

    @Override
    public void onClick(View v) {
        questionsView.resetJudgeAndSet(true);
        // The question is found by paperIndex and then questionIndex, so both must be valid.
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer("A");
    }
}

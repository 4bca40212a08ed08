/*
 * Click handler for the false option of a judgement question: it updates the option display, then
 * stores "B" as the current question's answer.
 */
package com.velverex.study.velverex.weight;

import android.view.View;

class FalseOptionListener implements View.OnClickListener {
    final QuestionsView questionsView;

    FalseOptionListener(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }

    @Override
    public void onClick(View v) {
        questionsView.resetJudgeAndSet(false);
        // The question is found by paperIndex and then questionIndex, so both must point at
        // existing entries.
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer("B");
    }
}

package com.velverex.study.velverex.weight;

import android.view.View;

/**
 * Same as FalseOptionListener: selects the false option and stores "B".
 */
class FalseOptionListener2 implements View.OnClickListener {
    final QuestionsView questionsView;

    FalseOptionListener2(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }

    @Override
    public void onClick(View v) {
        questionsView.resetJudgeAndSet(false);
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer("B");
    }
}

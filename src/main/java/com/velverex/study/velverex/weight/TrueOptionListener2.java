package com.velverex.study.velverex.weight;

import android.view.View;

/**
 * Same as TrueOptionListener: selects the true option and stores "A".
 */
class TrueOptionListener2 implements View.OnClickListener {
    final QuestionsView questionsView;

    TrueOptionListener2(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }

    @Override
    public void onClick(View v) {
        questionsView.resetJudgeAndSet(true);
        questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer("A");
    }
}

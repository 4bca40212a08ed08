package com.velverex.study.velverex.weight;

import unnamed.Gf;

/**
 * Holds the QuestionsView it was created for and adds no behaviour here.
 */
class QuestionsViewHelper extends Gf<QuestionsView.AnswerOptions> {
    final QuestionsView questionsView;

    QuestionsViewHelper(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }
}

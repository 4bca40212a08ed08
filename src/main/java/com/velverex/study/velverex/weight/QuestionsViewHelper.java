/*
 * Gson TypeToken subclass capturing QuestionsView.AnswerOptions as a parse target, also holding a
 * QuestionsView reference.
 */
package com.velverex.study.velverex.weight;

import com.google.gson.reflect.TypeToken;

class QuestionsViewHelper extends TypeToken<QuestionsView.AnswerOptions> {
    final QuestionsView questionsView;

    QuestionsViewHelper(QuestionsView questionsView) {
        this.questionsView = questionsView;
    }
}

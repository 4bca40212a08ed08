/*
 * Toggles one option of a multiple-choice question. The answer is one string made by joining the
 * labels of the selected options, each label read from tvList at this listener's position. A tap
 * on a label already in the string deselects that option and removes the label; otherwise it
 * selects the option and appends the label.
 */
package com.velverex.study.velverex.weight;

import android.view.View;

class MultiChoiceListener implements View.OnClickListener {
    final QuestionsView questionsView;
    final int position;

    MultiChoiceListener(QuestionsView questionsView, int position) {
        this.questionsView = questionsView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //当前答案是否包含点击选项，如果有则去掉，没有则添加
        if (questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).getMyAnswer()
                .contains(questionsView.tvList.get(position).getText().toString())) {
            // The row is redrawn as unselected before the stored answer is edited.
            questionsView.setSelect(false, position);
            //去除答案
            String removeAnswer = questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).getMyAnswer()
                    .replaceAll(questionsView.tvList.get(position).getText().toString(), "");
            // replaceAll treats the label as a regular expression and removes every occurrence;
            // with answer "AB", tapping B leaves "A".
            questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer(removeAnswer);
        } else {
            questionsView.setSelect(true, position);
            // Appending keeps tap order, so picking C and then A stores "CA", not "AC".
            questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).setMyAnswer(questionsView.paperAnswer.getPaper().get(questionsView.paperIndex).getQuestions().get(questionsView.questionIndex).getMyAnswer() + questionsView.tvList.get(position).getText().toString());
        }
    }
}

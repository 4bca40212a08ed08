/*
 * Shows a test paper, either unanswered or completed, depending on the isAnswer extra. The paper
 * object from the intent is stored in the matching field and handed to the view model. Its
 * question groups are then scanned, and each group of class type 3, 4 or 5 reveals its section
 * layout along with a count-and-score summary built with scoreStr. Missing extras or an empty
 * paper stop setup early, the latter with a toast.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ViewPaperViewModel;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityViewPaperBinding;

public class ViewPaperActivity extends BaseActivity<ActivityViewPaperBinding, ViewPaperViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_view_paper;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 获取传递的参数
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is shown and the view model never receives data.
        if (bundle == null) {
            return;
        }
        // 判断是未答题or已完成试卷
        boolean isAnswer = bundle.getBoolean("isAnswer");
        // The two branches match except that answered papers count a group's answers and show the
        // total score, while unanswered papers count questions.
        if (isAnswer) {
            paperAnswered = (PaperAnswered) bundle.getSerializable("paper");
            if (paperAnswered == null || paperAnswered.getPaper() == null) {
                ToastUtils.showShort("试卷没有数据");
                return;
            }
            binding.totalScoreText.setText("总得分" + paperAnswered.getTotalScore().getScore());
            viewModel.setData(isAnswer, paperAnswered);
            for (int i = 0; i < paperAnswered.getPaper().size(); i++) {
                // A group with null answers ends the whole setup, so sections for the groups after
                // it stay as the layout left them.
                if (paperAnswered.getPaper() == null) {
                    return;
                } else if (paperAnswered.getPaper().get(i).getAnswers() == null) {
                    return;
                }
                // Class types other than 3, 4 and 5 are skipped; if two groups share a type, the
                // later group's text replaces the earlier one.
                int questionType = paperAnswered.getPaper().get(i).getClassType();
                switch (questionType) {
                    case 3:
                        binding.type3Layout.setVisibility(View.VISIBLE);
                        // Per-item score times item count gives the section total, so 5 answers
                        // worth 2 each yield "(5题，共10分)".
                        binding.type3Text.setText("(" + paperAnswered.getPaper().get(i).getAnswers()
                                .size() + scoreStr(paperAnswered.getPaper().get(i).getAnswers()
                                .size() * paperAnswered.getPaper().get(i).getScore()));
                        break;
                    case 4:
                        binding.type4Layout.setVisibility(View.VISIBLE);
                        binding.type4Text.setText("(" + paperAnswered.getPaper().get(i).getAnswers()
                                .size() + scoreStr(paperAnswered.getPaper().get(i).getAnswers()
                                .size() * paperAnswered.getPaper().get(i).getScore()));
                        break;
                    case 5:
                        binding.type5Layout.setVisibility(View.VISIBLE);
                        binding.type5Text.setText("(" + paperAnswered.getPaper().get(i).getAnswers()
                                .size() + scoreStr(paperAnswered.getPaper().get(i).getAnswers()
                                .size() * paperAnswered.getPaper().get(i).getScore()));
                        break;
                }
            }
        }else {
            paperAnswer = (PaperAnswer) bundle.getSerializable("paper");
            if (paperAnswer == null || paperAnswer.getPaper() == null) {
                ToastUtils.showShort("试卷没有数据");
                return;
            }
            viewModel.setData(isAnswer, paperAnswer);
            for (int i = 0; i < paperAnswer.getPaper().size(); i++) {
                // As in the answered branch, a null questions list stops the loop and later groups
                // are not shown.
                if (paperAnswer.getPaper() == null) {
                    return;
                } else if (paperAnswer.getPaper().get(i).getQuestions() == null) {
                    return;
                }
                int questionType = paperAnswer.getPaper().get(i).getClassType();
                switch (questionType) {
                    case 3:
                        binding.type3Layout.setVisibility(View.VISIBLE);
                        binding.type3Text.setText("(" + paperAnswer.getPaper().get(i).getQuestions()
                                .size() + scoreStr(paperAnswer.getPaper().get(i).getQuestions()
                                .size() * paperAnswer.getPaper().get(i).getScore()));
                        break;
                    case 4:
                        binding.type4Layout.setVisibility(View.VISIBLE);
                        binding.type4Text.setText("(" + paperAnswer.getPaper().get(i).getQuestions()
                                .size() + scoreStr(paperAnswer.getPaper().get(i).getQuestions()
                                .size() * paperAnswer.getPaper().get(i).getScore()));
                        break;
                    case 5:
                        binding.type5Layout.setVisibility(View.VISIBLE);
                        binding.type5Text.setText("(" + paperAnswer.getPaper().get(i).getQuestions()
                                .size() + scoreStr(paperAnswer.getPaper().get(i).getQuestions()
                                .size() * paperAnswer.getPaper().get(i).getScore()));
                        break;
                }
            }
        }
    }

    /**
     * Returns only the text after the item count, so the caller must prepend "(" and the count;
     * score is already the multiplied total.
     */
    public String scoreStr(int score) {
        return "题，共" + score + "分)";
    }
    //未答题数据
    private PaperAnswer paperAnswer;
    //已完成数据
    private PaperAnswered paperAnswered;
}

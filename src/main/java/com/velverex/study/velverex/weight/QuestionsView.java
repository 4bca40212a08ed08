/*
 * A compound LinearLayout that renders one exam question at a time, either from a paper being
 * taken (PaperAnswer) or from a paper already answered (PaperAnswered), with answeredMode choosing
 * which one is read. paperIndex and questionIndex form a shared cursor: the section of the paper,
 * then the question inside it. setTextAnswer or setTestPaperAnswered loads the data and draws the
 * first question. paperNext and paperBefore move the cursor and redraw through setAnswerText or
 * setAnsweredText. Both redraw methods branch on the section's class type, calling setAnswer for
 * the lettered option rows or setJudge for the two-choice row.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;
import com.velverex.study.velverex.utils.MyStringUtils;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import java.util.ArrayList;
import java.util.List;

public class QuestionsView extends LinearLayout {

    private Context context;
    /**
     * Chooses the data source. When true, every read goes through paperAnswered; when false,
     * through paperAnswer. It is set by whichever of the two loading methods was called last.
     */
    boolean answeredMode;
    // 已答题试卷
    private PaperAnswered paperAnswered;
    // 答题试卷
    PaperAnswer paperAnswer;
    /**
     * Zero-based cursor. questionIndex counts within the section at paperIndex. Both are read by
     * every render method and changed only by setNextQuestion and setBeforeQuestion.
     */
    int questionIndex = 0;
    int paperIndex = 0;

    /**
     * Exposes the judge row and the option views, so outside code can reach the same views this
     * class draws on.
     */
    public LinearLayout getLlJudge() {
        return llJudge;
    }

    public List<LinearLayout> getLlLists() {
        return llLists;
    }

    /**
     * Returns the sections of the paper last passed to setTextAnswer. It reads paperAnswer, so it
     * depends on that call having been made.
     */
    public List<PaperAnswer.PaperBean> getPaper() {
        return paperAnswer.getPaper();
    }

    public TextView getTvAnswerRight() {
        return tvAnswerRight;
    }

    public TextView getTvAnswerWrong() {
        return tvAnswerWrong;
    }

    public List<TextView> getTvAnswers() {
        return tvAnswers;
    }

    public List<TextView> getTvList() {
        return tvList;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvWrong() {
        return tvWrong;
    }

    private TextView tvQuestionTitle, tvRightAnswer, tvAnalysis, tvQuestionType, tvQuestionScore, tvQuestionNow,
            tvQuestionCount, tvRight, tvWrong, tvAnswerRight, tvAnswerWrong;
    private CardView cvAnalysis;
    private LinearLayout llJudge;
    private ImageView ivStatus;
    /**
     * tvAnswers, tvList and llLists run in parallel: index 0 to 7 maps to letters A to H in the
     * same order in each list. setSelect and setAnswer rely on this shared index.
     */
    private List<TextView> tvAnswers = new ArrayList<>();
    List<TextView> tvList = new ArrayList<>();
    List<LinearLayout> llLists = new ArrayList<>();

    /**
     * Only calls super. This constructor does not inflate the layout, so the view fields stay
     * null.
     */
    public QuestionsView(Context context) {
        super(context);
    }

    /**
     * The constructor used when the view is built from XML. It inflates view_question into this
     * layout and caches every child view the render methods use.
     */
    public QuestionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.view_question, this);
        tvQuestionTitle = view.findViewById(R.id.tv_question_title);
        tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        cvAnalysis = view.findViewById(R.id.cv_analysis);
        tvAnalysis = view.findViewById(R.id.tv_analysis);
        tvQuestionType = view.findViewById(R.id.tv_question_type);
        tvQuestionScore = view.findViewById(R.id.tv_question_score);
        tvQuestionCount = view.findViewById(R.id.tv_question_count);
        tvQuestionNow = view.findViewById(R.id.tv_question_now);
        llJudge = view.findViewById(R.id.ll_choose);
        tvRight = view.findViewById(R.id.tv_right);
        tvWrong = view.findViewById(R.id.tv_wrong);
        tvAnswerRight = view.findViewById(R.id.tv_answer_right);
        tvAnswerWrong = view.findViewById(R.id.tv_answer_wrong);
        ivStatus = view.findViewById(R.id.iv_status);
        // Letter badges for options A to H, added in letter order so that list index equals option
        // position.
        tvList.add(view.findViewById(R.id.tv_A));
        tvList.add(view.findViewById(R.id.tv_B));
        tvList.add(view.findViewById(R.id.tv_C));
        tvList.add(view.findViewById(R.id.tv_D));
        tvList.add(view.findViewById(R.id.tv_E));
        tvList.add(view.findViewById(R.id.tv_F));
        tvList.add(view.findViewById(R.id.tv_G));
        tvList.add(view.findViewById(R.id.tv_H));
        // Option text views, in the same A to H order as tvList.
        tvAnswers.add(view.findViewById(R.id.tv_answer_A));
        tvAnswers.add(view.findViewById(R.id.tv_answer_B));
        tvAnswers.add(view.findViewById(R.id.tv_answer_C));
        tvAnswers.add(view.findViewById(R.id.tv_answer_D));
        tvAnswers.add(view.findViewById(R.id.tv_answer_E));
        tvAnswers.add(view.findViewById(R.id.tv_answer_F));
        tvAnswers.add(view.findViewById(R.id.tv_answer_G));
        tvAnswers.add(view.findViewById(R.id.tv_answer_H));
        // Row containers for options A to H. Render methods hide or show these rows, and
        // setAnswerText attaches the click listeners to them.
        llLists.add(view.findViewById(R.id.ll_A));
        llLists.add(view.findViewById(R.id.ll_B));
        llLists.add(view.findViewById(R.id.ll_C));
        llLists.add(view.findViewById(R.id.ll_D));
        llLists.add(view.findViewById(R.id.ll_E));
        llLists.add(view.findViewById(R.id.ll_F));
        llLists.add(view.findViewById(R.id.ll_G));
        llLists.add(view.findViewById(R.id.ll_H));
    }

    /**
     * Only calls super. This constructor does not inflate the layout either.
     */
    public QuestionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads a paper for taking. Before drawing, it sets every question's myAnswer to an empty
     * string, so the render code and paperNext see each question as unanswered.
     */
    public void setTextAnswer(boolean isAnswered, PaperAnswer paperAnswerResult) {
        this.paperAnswer = paperAnswerResult;
        answeredMode = isAnswered;

        // Clears the answers in every section, not just the first, so later navigation also starts
        // blank.
        for (int i = 0; i < paperAnswerResult.getPaper().size(); i++) {
            for (int j = 0; j < paperAnswerResult.getPaper().get(i).getQuestions().size(); j++) {
                paperAnswerResult.getPaper().get(i).getQuestions().get(j).setMyAnswer("");
            }
        }

        // Hides the option rows, the judge row and the analysis card before any early return, so
        // stale content is not left on screen.
        setAllGone();

        // Rendering needs at least one section whose question list is non-null and non-empty;
        // otherwise the view is left blank.
        if (paperAnswerResult.getPaper().size() <= 0) return;
        if (paperAnswerResult.getPaper().get(0).getQuestions() == null) return;
        if (paperAnswerResult.getPaper().get(0).getQuestions().size() <= 0) return;

        setAnswerText();
    }

    /**
     * Loads an already answered paper for review. Unlike setTextAnswer, it keeps the stored
     * answers so they can be shown and checked.
     */
    public void setTestPaperAnswered(boolean isAnswered, PaperAnswered paperAnswered) {
        this.paperAnswered = paperAnswered;
        answeredMode = isAnswered;

        setAllGone();

        // Applies the same emptiness guard as setTextAnswer, but checks the first section's
        // answers list.
        if (paperAnswered.getPaper().size() <= 0) return;
        if (paperAnswered.getPaper().get(0).getAnswers() == null) return;
        if (paperAnswered.getPaper().get(0).getAnswers().size() <= 0) return;
        setAnsweredText();
    }

    /**
     * Outside answered mode, this blocks moving forward while the current question's myAnswer is
     * null or empty and shows a warning popup instead. Otherwise it calls setNextQuestion and
     * shows a different warning when that returns false at the end of the paper.
     */
    public void paperNext() {
        // 请先回答问题
        if (!answeredMode && (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex) == null ||
                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() == null ||
                "".equals(paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer()))) {
            showPopWarning("请先回答当前问题");
            return;
        }

        // 已经是最后一题了
        if (!setNextQuestion()) showPopWarning("已经是最后一题了");
    }

    public void paperSubmit() {
    }

    /**
     * Moves back one question through setBeforeQuestion and shows a warning popup when the cursor
     * is already at the first question of the first section.
     */
    public void paperBefore() {
        // 已经是第一题了
        if (!setBeforeQuestion()) showPopWarning("已经是第一题了");
    }

    /**
     * Created lazily by showPopWarning on first use and reused by later calls.
     */
    LoginPopup popWindow;

    /**
     * On the first call, builds the popup in its single-button layout, fills in the button label,
     * title and message, attaches DismissDialogListener, then shows it. Later calls only replace
     * the message text and show the same instance again.
     */
    private void showPopWarning(String content) {
        if (popWindow == null) {
            popWindow = new LoginPopup(context);
            popWindow.getRlSingleTv().setVisibility(VISIBLE);
            popWindow.getRlDoubleTv().setVisibility(GONE);
            popWindow.getTvSingle().setText("确定");
            popWindow.getTvMainTitle().setText("提示");
            popWindow.getTvSubTitle().setText(content);
            popWindow.showPopupWindow();
            popWindow.getTvSingle().setOnClickListener(new DismissDialogListener(this));
            popWindow.showPopupWindow();
        } else {
            popWindow.getTvSubTitle().setText(content);
            popWindow.showPopupWindow();
        }
    }

    /**
     * Review-mode renderer. It resets the option badges and texts to unselected, fills in the
     * header and question, marks the stored answer right or wrong, shows the analysis card, then
     * draws the options or judge row for the section's class type.
     */
    private void setAnsweredText() {

        // This reset matters because setAnswer only turns selections on; without it, a highlight
        // from the previous question would carry over.
        if (tvList != null) {
            for (TextView tvChoose : tvList) {
                tvChoose.setBackground(getResources().getDrawable(R.mipmap.circle_no_select));
                tvChoose.setTextColor(getResources().getColor(R.color.titleText));
            }

            for (TextView tvAnswer : tvAnswers) {
                tvAnswer.setTextColor(getResources().getColor(R.color.titleText));
            }
        }

        // Returns with the reset applied but no content when the section at paperIndex has no
        // answers.
        if (paperAnswered == null || paperAnswered.getPaper() == null) return;
        if (paperAnswered.getPaper().get(paperIndex).getAnswers() == null ||
                paperAnswered.getPaper().get(paperIndex).getAnswers().size() <= 0) return;

        tvQuestionType.setText(paperAnswered.getPaper().get(paperIndex).getClassName());
        tvQuestionScore.setText("(每题" + paperAnswered.getPaper().get(paperIndex).getScore() + "分)");
        // Shown one-based: questionIndex 0 displays "1", and with 3 answers in the section the
        // count reads "/3".
        tvQuestionNow.setText((questionIndex + 1) + "");
        tvQuestionCount.setText("/" + paperAnswered.getPaper().get(paperIndex).getAnswers().size());
        tvQuestionTitle.setText(Html.fromHtml(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getDepict()));
        // Answers of more than one character are passed through MyStringUtils.sortString before
        // the comparison. A single-letter answer is compared as stored.
        String myAnswer = paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer();
        if (myAnswer.length() > 1)
            myAnswer = MyStringUtils.sortString(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer());
        // An exact string match with getRightAnswer selects the right icon; anything else,
        // including a different letter order that sortString does not change, selects the wrong
        // icon.
        if (myAnswer.equals(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getRightAnswer())) {
            ivStatus.setImageResource(R.mipmap.question_right);
        } else {
            ivStatus.setImageResource(R.mipmap.question_wrong);
        }
        ivStatus.setVisibility(VISIBLE);
        cvAnalysis.setVisibility(VISIBLE);
        tvRightAnswer.setText(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getRightAnswer());
        tvAnalysis.setText(Html.fromHtml(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getAnalyze()));
        // Class types 3 and 4 both draw lettered options from the question's option JSON, and type
        // 5 draws the judge row. For any other value, neither is drawn, so the rows stay as
        // setAllGone left them.
        switch (paperAnswered.getPaper().get(paperIndex).getClassType()) {
            case 3:
            case 4:
                setAnswer(paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getOption());
                break;
            case 5:
                setJudge();
                break;
        }
    }

    /**
     * Puts both judge choices in the unselected style. setJudge uses this when the current
     * question has no answer yet.
     */
    private void setJudgeNothing() {
        tvAnswerWrong.setTextColor(getResources().getColor(R.color.titleText));
        tvAnswerRight.setTextColor(getResources().getColor(R.color.titleText));
        tvRight.setTextColor(getResources().getColor(R.color.titleText));
        tvWrong.setTextColor(getResources().getColor(R.color.titleText));
        tvRight.setBackground(getResources().getDrawable(R.mipmap.circle_no_select));
        tvWrong.setBackground(getResources().getDrawable(R.mipmap.circle_no_select));
    }

    /**
     * First clears both judge choices, then highlights exactly one: the tvRight/tvAnswerRight pair
     * when isRight is true, and the tvWrong/tvAnswerWrong pair otherwise.
     */
    final void resetJudgeAndSet(boolean isRight) {
        tvAnswerWrong.setTextColor(getResources().getColor(R.color.titleText));
        tvAnswerRight.setTextColor(getResources().getColor(R.color.titleText));
        tvRight.setTextColor(getResources().getColor(R.color.titleText));
        tvWrong.setTextColor(getResources().getColor(R.color.titleText));
        tvRight.setBackground(getResources().getDrawable(R.mipmap.circle_no_select));
        tvWrong.setBackground(getResources().getDrawable(R.mipmap.circle_no_select));

        if (isRight) {
            tvAnswerRight.setTextColor(getResources().getColor(R.color.themeGreen));
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setBackground(getResources().getDrawable(R.mipmap.icon5));
        } else {
            tvAnswerWrong.setTextColor(getResources().getColor(R.color.themeGreen));
            tvWrong.setTextColor(getResources().getColor(R.color.white));
            tvWrong.setBackground(getResources().getDrawable(R.mipmap.icon5));
        }
    }

    /**
     * Styles the badge and text at one index as selected or unselected. The index must be 0 to 7
     * to stay inside the parallel lists.
     */
    final void setSelect(boolean isSelect, int index) {
        if (isSelect) {
            tvList.get(index).setBackground(getResources().getDrawable(R.mipmap.icon5));
            tvList.get(index).setTextColor(getResources().getColor(R.color.white));
            tvAnswers.get(index).setTextColor(getResources().getColor(R.color.themeGreen));
        } else {
            tvList.get(index).setBackground(getResources().getDrawable(R.mipmap.circle_no_select));
            tvList.get(index).setTextColor(getResources().getColor(R.color.titleText));
            tvAnswers.get(index).setTextColor(getResources().getColor(R.color.titleText));
        }
    }

    // 字段名与选项 JSON 的键对应，由 Gson 按名称读取
    public class AnswerOptions {
        /**
         * Each field holds one option's text, or null when its key is missing from the JSON.
         * setAnswer treats null or empty as no such option and hides that row.
         */
        private String a, b, c, d, e, f, g, h;

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public String getC() {
            return c;
        }

        public String getD() {
            return d;
        }

        public String getE() {
            return e;
        }

        public String getF() {
            return f;
        }

        public String getG() {
            return g;
        }

        public String getH() {
            return h;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setB(String b) {
            this.b = b;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setF(String f) {
            this.f = f;
        }

        public void setG(String g) {
            this.g = g;
        }

        public void setH(String h) {
            this.h = h;
        }
    }

    /**
     * Parses the option JSON with Gson, using the Type supplied by QuestionsViewHelper, into
     * AnswerOptions. It then walks letters A to H: a present option shows its row with
     * HTML-rendered text, and a missing one hides it. At the end it always hides the judge row.
     */
    public void setAnswer(String answers) {
        if (llLists != null) {
            Gson gson = new Gson();
            AnswerOptions answerOptions = gson.fromJson(answers, new QuestionsViewHelper(this).getType());

            // When parsing yields null, the option rows keep whatever visibility they already had.
            if (answerOptions != null) {
                // A row is selected when the current answer contains its letter. For example, a
                // stored answer of "AC" highlights rows 0 and 2, which is how multi-letter answers
                // show several selections.
                if (answerOptions.getA() != null && !"".equals(answerOptions.getA())) {
                    llLists.get(0).setVisibility(VISIBLE);
                    tvAnswers.get(0).setText(Html.fromHtml(answerOptions.getA()));
                    // In review mode, the stored answer is read without a null check. When taking
                    // the paper, a null answer is skipped, so nothing gets selected.
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("A")) {
                            setSelect(true, 0);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("A")) {
                            setSelect(true, 0);
                        }
                    }
                } else {
                    // Hiding a row does not clear its selected style. The callers reset styles
                    // with setSelect(false, i) or the loop in setAnsweredText.
                    llLists.get(0).setVisibility(GONE);
                }
                if (answerOptions.getB() != null && !"".equals(answerOptions.getB())) {
                    llLists.get(1).setVisibility(VISIBLE);
                    tvAnswers.get(1).setText(Html.fromHtml(answerOptions.getB()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("B")) {
                            setSelect(true, 1);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("B")) {
                            setSelect(true, 1);
                        }
                    }
                } else {
                    llLists.get(1).setVisibility(GONE);
                }
                if (answerOptions.getC() != null && !"".equals(answerOptions.getC())) {
                    llLists.get(2).setVisibility(VISIBLE);
                    tvAnswers.get(2).setText(Html.fromHtml(answerOptions.getC()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("C")) {
                            setSelect(true, 2);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("C")) {
                            setSelect(true, 2);
                        }
                    }
                } else {
                    llLists.get(2).setVisibility(GONE);
                }
                if (answerOptions.getD() != null && !"".equals(answerOptions.getD())) {
                    llLists.get(3).setVisibility(VISIBLE);
                    tvAnswers.get(3).setText(Html.fromHtml(answerOptions.getD()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("D")) {
                            setSelect(true, 3);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("D")) {
                            setSelect(true, 3);
                        }
                    }
                } else {
                    llLists.get(3).setVisibility(GONE);
                }
                if (answerOptions.getE() != null && !"".equals(answerOptions.getE())) {
                    llLists.get(4).setVisibility(VISIBLE);
                    tvAnswers.get(4).setText(Html.fromHtml(answerOptions.getE()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("E")) {
                            setSelect(true, 4);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("E")) {
                            setSelect(true, 4);
                        }
                    }
                } else {
                    llLists.get(4).setVisibility(GONE);
                }
                if (answerOptions.getF() != null && !"".equals(answerOptions.getF())) {
                    llLists.get(5).setVisibility(VISIBLE);
                    tvAnswers.get(5).setText(Html.fromHtml(answerOptions.getF()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("F")) {
                            setSelect(true, 5);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("F")) {
                            setSelect(true, 5);
                        }
                    }
                } else {
                    llLists.get(5).setVisibility(GONE);
                }
                if (answerOptions.getG() != null && !"".equals(answerOptions.getG())) {
                    llLists.get(6).setVisibility(VISIBLE);
                    tvAnswers.get(6).setText(Html.fromHtml(answerOptions.getG()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("G")) {
                            setSelect(true, 6);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("G")) {
                            setSelect(true, 6);
                        }
                    }
                } else {
                    llLists.get(6).setVisibility(GONE);
                }
                if (answerOptions.getH() != null && !"".equals(answerOptions.getH())) {
                    llLists.get(7).setVisibility(VISIBLE);
                    tvAnswers.get(7).setText(Html.fromHtml(answerOptions.getH()));
                    if (answeredMode) {
                        if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().contains("H")) {
                            setSelect(true, 7);
                        }
                    } else {
                        if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                                paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().contains("H")) {
                            setSelect(true, 7);
                        }
                    }
                } else {
                    llLists.get(7).setVisibility(GONE);
                }
            }
        }

        // Option questions and the judge row never show together.
        if (llJudge != null) llJudge.setVisibility(GONE);
    }

    /**
     * Hides all eight option rows and shows the judge row. The answer "A" maps to the right-side
     * choice.
     */
    public void setJudge() {
        if (llLists != null) {
            for (int i = 0; i < llLists.size(); i++) {
                llLists.get(i).setVisibility(GONE);
            }
        }
        if (llJudge != null) {
            llJudge.setVisibility(VISIBLE);
            // In review mode, every stored answer other than "A" highlights the wrong-side choice.
            if (answeredMode) {
                if (paperAnswered.getPaper().get(paperIndex).getAnswers().get(questionIndex).getMyAnswer().equals("A")) {
                    resetJudgeAndSet(true);
                } else {
                    resetJudgeAndSet(false);
                }
            } else {
                // When taking the paper, a null or empty answer leaves both choices unselected, so
                // an unanswered judge question shows no default.
                if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer() != null &&
                        !"".equals(paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer())) {
                    if (paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getMyAnswer().equals("A")) {
                        resetJudgeAndSet(true);
                    } else {
                        resetJudgeAndSet(false);
                    }
                } else {
                    setJudgeNothing();
                }
            }
        }
    }

    /**
     * Hides every optional part of the question: the option rows, the judge row and the analysis
     * card.
     */
    public void setAllGone() {
        if (llLists != null) {
            for (int i = 0; i < llLists.size(); i++) {
                llLists.get(i).setVisibility(GONE);
            }
        }
        if (llJudge != null) llJudge.setVisibility(GONE);
        if (cvAnalysis != null) cvAnalysis.setVisibility(GONE);
    }

    /**
     * Renderer for taking the paper. It fills in the header and question, hides the status icon
     * and analysis card, attaches click listeners for the class type, then draws the options or
     * judge row.
     */
    private void setAnswerText() {

        tvQuestionType.setText(paperAnswer.getPaper().get(paperIndex).getClassName());
        tvQuestionScore.setText("(每题" + paperAnswer.getPaper().get(paperIndex).getScore() + "分)");
        tvQuestionNow.setText((questionIndex + 1) + "");
        tvQuestionCount.setText("/" + paperAnswer.getPaper().get(paperIndex).getQuestions().size());
        tvQuestionTitle.setText(Html.fromHtml(paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getDepict()));
        ivStatus.setVisibility(GONE);
        cvAnalysis.setVisibility(GONE);
        // The first switch only wires input. Type 3 rows get SingleChoiceListener, type 4 rows get
        // MultiChoiceListener, and type 5 gets the true/false listeners on both the badge and the
        // label of each judge choice.
        switch (paperAnswer.getPaper().get(paperIndex).getClassType()) {
            case 3:
                // If the section or its question list is null, this returns before the second
                // switch, so nothing is drawn for the question.
                if (paperAnswer.getPaper() == null || paperAnswer.getPaper().get(paperIndex) == null ||
                        paperAnswer.getPaper().get(paperIndex).getQuestions() == null)
                    return;
                // Each listener is built with its row index, which matches the option letter's
                // position in the parallel lists.
                for (int i = 0; i < llLists.size(); i++) {
                    llLists.get(i).setOnClickListener(new SingleChoiceListener(this, i));
                }
                break;

            case 4:
                if (paperAnswer.getPaper() == null || paperAnswer.getPaper().get(paperIndex) == null ||
                        paperAnswer.getPaper().get(paperIndex).getQuestions() == null)
                    return;
                for (int i = 0; i < llLists.size(); i++) {
                    llLists.get(i).setOnClickListener(new MultiChoiceListener(this, i));
                }
                setAnswer(paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getOption());
                break;
            case 5:
                if (paperAnswer.getPaper() == null || paperAnswer.getPaper().get(paperIndex) == null ||
                        paperAnswer.getPaper().get(paperIndex).getQuestions() == null)
                    return;
                setJudge();
                // TrueOptionListener goes on the right-side badge and label, and
                // FalseOptionListener on the wrong-side pair, so tapping either part of a choice
                // acts the same.
                tvAnswerRight.setOnClickListener(new TrueOptionListener(this));
                tvRight.setOnClickListener(new TrueOptionListener(this));
                tvWrong.setOnClickListener(new FalseOptionListener(this));
                tvAnswerWrong.setOnClickListener(new FalseOptionListener(this));
                break;
        }

        // The second switch draws the current state. Types 3 and 4 render the option rows with any
        // stored selections, and type 5 renders the judge row.
        switch (paperAnswer.getPaper().get(paperIndex).getClassType()) {
            case 3:
            case 4:
                setAnswer(paperAnswer.getPaper().get(paperIndex).getQuestions().get(questionIndex).getOption());
                break;
            case 5:
                setJudge();
                break;
        }
    }

    /**
     * Advances the cursor within the section, otherwise to the first question of the next section,
     * and returns false without changing anything at the end. Example with section sizes [3, 2]:
     * (0, 2) moves to (1, 0), and at (1, 1) it returns false.
     */
    public boolean setNextQuestion() {
        if (answeredMode) {
            // Review mode sizes sections by their answers list and redraws with setAnsweredText,
            // which clears selections itself.
            if ((questionIndex + 1) < paperAnswered.getPaper().get(paperIndex).getAnswers().size()) {
                questionIndex++;
            } else if ((paperIndex + 1) < paperAnswered.getPaper().size()) {
                paperIndex++;
                questionIndex = 0;
            } else return false;
            setAnsweredText();
            return true;
        }
        // Taking mode sizes sections by their questions list and clears all eight selections
        // before setAnswerText, because setAnswer only adds highlights.
        if ((questionIndex + 1) < paperAnswer.getPaper().get(paperIndex).getQuestions().size()) {
            questionIndex++;
        } else if ((paperIndex + 1) < paperAnswer.getPaper().size()) {
            paperIndex++;
            questionIndex = 0;
        } else return false;
        for (int i = 0; i < llLists.size(); i++) {
            setSelect(false, i);
        }
        setAnswerText();

        return true;
    }

    /**
     * Steps back within the section, otherwise to the last question of the previous section, and
     * returns false at (0, 0). Example with section sizes [3, 2]: (1, 0) moves to (0, 2).
     */
    public boolean setBeforeQuestion() {
        if (questionIndex > 0) {
            questionIndex--;
        } else if (paperIndex > 0) {
            paperIndex--;
            // The last index of the previous section comes from whichever list belongs to the
            // active mode: answers in review, questions when taking.
            if (answeredMode) {
                questionIndex = paperAnswered.getPaper().get(paperIndex).getAnswers().size() - 1;
            } else {
                questionIndex = paperAnswer.getPaper().get(paperIndex).getQuestions().size() - 1;
            }
        } else return false;
        // Clears all eight selections before redrawing, so the previous question's highlights do
        // not carry over.
        for (int i = 0; i < llLists.size(); i++) {
            setSelect(false, i);
        }
        // Redraws with the renderer that matches the active data source.
        if (answeredMode) {
            setAnsweredText();
        } else {
            setAnswerText();
        }
        return true;
    }


}

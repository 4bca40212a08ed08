/*
 * Opens paper 501 in PracticeActivity as a signed-in user and answers it by clicking option views
 * and the next button. It then hands the paper in and reads the graded answer sheet straight from
 * ISortLearnApi through RetrofitClient. The same activity opened with the "answered" extra set is
 * review mode, where colours, right answers and status icons are checked, and ViewPaperActivity
 * shows the sheet's scores. The countdown is moved forward by idling the main looper for set
 * durations. Each API call carries a double MD5 of the user name, paper id and AppConfig.keySeed.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ViewPaperViewModel;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.PaperAnswered;
import com.velverex.study.velverex.entity.SubmitPaperBean;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A practice paper answered under its timer, handed in, graded by the stand-in and reviewed. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends BackendTest {
    /**
     * Full marks are 5 + 5 + 10 + 5 = 25 points over four questions.
     */
    private static final int PAPER = 501; // single ×2 (5 each), multiple (10), true/false (5)

    @Test
    public void answeredPaperIsGradedAndItsReviewShowsChosenAndRightAnswers() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        PracticeActivity practice = open(false);
        // A fresh paper's timer starts at ten minutes.
        assertEquals("10 : 00", practice.binding.timerText.getText().toString());

        // These answers earn 5 + 0 + 10 + 5 = 20. The multiple choice counts as right even though
        // it was picked as C, then A.
        click(practice, R.id.ll_B, R.id.btn_practice_next);       // 2 + 3 = 5: B, right
        click(practice, R.id.ll_A, R.id.btn_practice_next);       // x + 1 = 3: A, wrong
        click(practice, R.id.ll_C, R.id.ll_A, R.id.btn_practice_next); // AC in click order
        click(practice, R.id.tv_right);                                           // true: right
        practice.binding.submitButton.performClick();
        // Handing in first asks for confirmation in a popup; only its confirm button sends the
        // paper and finishes the screen.
        TextView sure = latestPopup().getContentView().findViewById(R.id.tv_sure);
        assertEquals("确认", sure.getText().toString());
        sure.performClick();
        idleUntil(practice::isFinishing);
        assertTrue(practice.isFinishing());

        PaperAnswered sheet = answerSheet();
        assertEquals(20, sheet.getTotalScore().getScore());
        // In the second group of the sheet, the first answer is the multiple choice, stored in the
        // order it was clicked.
        assertEquals("CA", sheet.getPaper().get(1).getAnswers().get(0).getMyAnswer());

        // the finished paper opens in review: chosen option marked, right answer and verdict shown
        PracticeActivity review = open(true);
        // In review the chosen option is coloured themeGreen whether right or wrong. That is B on
        // question one, and A on question two, which also shows the right answer B and the wrong
        // icon.
        assertEquals(themeGreen(review), color(review, R.id.tv_answer_B));
        review.findViewById(R.id.btn_practice_next).performClick();
        assertEquals("B", text(review, R.id.tv_right_answer));
        assertEquals(themeGreen(review), color(review, R.id.tv_answer_A));
        assertEquals(R.mipmap.question_wrong,
                shadowOf(((ImageView) review.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        review.findViewById(R.id.btn_practice_next).performClick();
        assertEquals("AC", text(review, R.id.tv_right_answer));

        review.findViewById(R.id.btn_practice_sheet).performClick();
        Intent sheetIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewPaperActivity.class.getName(), sheetIntent.getComponent().getClassName());
        ViewPaperActivity view = Robolectric.buildActivity(ViewPaperActivity.class, sheetIntent).setup().get();
        assertEquals("总得分20", view.binding.totalScoreText.getText().toString());
        // The single-choice group is two questions worth 10 together. Its second item pairs the
        // chosen A with the right B.
        assertEquals("(2题，共10分)", view.binding.type3Text.getText().toString());
        ViewPaperViewModel vm = view.viewModel;
        assertEquals("A", vm.type3Items.get(1).answerBean.getMyAnswer());
        assertEquals("B", vm.type3Items.get(1).answerBean.getRightAnswer());
    }

    @Test
    public void timersEndHandsThePaperIn() throws Exception {
        signIn("teacher", "123456");
        PracticeActivity practice = open(false);
        click(practice, R.id.ll_B);

        // After nine idle minutes the time text reads 01 : 01. The next 62 seconds run the
        // countdown out, so the paper is handed in with only question one answered, scoring 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("01 : 01", practice.binding.timeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        TextView title = latestPopup().getContentView().findViewById(R.id.tv_title);
        assertEquals("交卷成功", title.getText().toString());
        assertEquals(5, answerSheet().getTotalScore().getScore());

        // the notice's button opens the handed-in paper in review, then the timed screen closes
        TextView sheet = latestPopup().getContentView().findViewById(R.id.tv_sure);
        assertEquals("查看答卷", sheet.getText().toString());
        sheet.performClick();
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("answered", false));
        assertEquals(PAPER, review.getIntExtra("paperId", 0));
        assertTrue(practice.isFinishing());
    }

    @Test
    public void unansweredQuestionsStopPagingAndHandingIn() throws Exception {
        signIn("student", "123456");
        PracticeActivity practice = open(false);

        practice.findViewById(R.id.btn_practice_next).performClick();
        // Paging on without an answer shows a popup and stays on question 1; once it is answered,
        // paging reaches question 2.
        assertEquals("请先回答当前问题", popupText(R.id.tv_sub_title));
        assertEquals("1", text(practice, R.id.tv_question_now));

        click(practice, R.id.ll_A, R.id.btn_practice_next);
        assertEquals("2", text(practice, R.id.tv_question_now));
        practice.binding.submitButton.performClick();
        // Handing in with unanswered questions is refused by a popup and the screen stays open.
        // The server then holds no sheet for the student, so the query's code is not
        // AppConfig.CODE_SUCCESS.
        assertEquals("有题目没有作答", popupText(R.id.tv_sub_title));
        assertFalse(practice.isFinishing());
        BasicResponse<PaperAnswered> none = RetrofitClient.getInstance().create(ISortLearnApi.class)
                .myAnswerSheet("student", PAPER, DMD5.doubleMD5("student" + PAPER + AppConfig.keySeed)).blockingFirst();
        assertFalse(AppConfig.CODE_SUCCESS.equals(none.getCode()));
    }

    @Test
    public void reviewShowsTheSecondsThePaperTook() throws Exception {
        signIn("manager", "123456");
        SubmitPaperBean sheet = new SubmitPaperBean(); // answered from 10:00:00 to 10:01:40
        sheet.setStartTime("2024-05-06 10:00:00");
        sheet.setEndTime("2024-05-06 10:01:40");
        // The sheet goes straight through the API with start and end times 100 seconds apart.
        // Review shows that gap as the seconds taken.
        RetrofitClient.getInstance().create(ISortLearnApi.class)
                .handPaper("manager", PAPER, sheet, DMD5.doubleMD5("manager" + PAPER + AppConfig.keySeed)).blockingFirst();
        assertEquals("用时100秒", open(true).binding.timeText.getText().toString());
    }

    /** Opens the paper as the learning tab's list does (PracticeStartCommand) and waits for it. */
    private static PracticeActivity open(boolean answered) throws Exception {
        // Both modes wait until the question counter reads 1, which shows that the paper has
        // loaded.
        Bundle extras = new Bundle();
        extras.putInt("paperId", PAPER);
        extras.putBoolean("answered", answered);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class).putExtras(extras);
        PracticeActivity activity = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        TextView now = activity.findViewById(R.id.tv_question_now);
        idleUntil(() -> "1".equals(now.getText().toString()));
        assertEquals("1", now.getText().toString());
        return activity;
    }

    private static void click(PracticeActivity activity, int... ids) {
        // Views are clicked in the order given, and that order is what a multiple-choice answer
        // keeps.
        for (int id : ids) activity.findViewById(id).performClick();
    }

    /**
     * Returns the resolved colour int, which themeGreen gets the same way through ContextCompat,
     * so the two compare directly.
     */
    private static int color(PracticeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private static String text(PracticeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int themeGreen(PracticeActivity activity) {
        return ContextCompat.getColor(activity, R.color.themeGreen);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) latestPopup().getContentView().findViewById(id)).getText().toString();
    }

    private static PaperAnswered answerSheet() throws Exception {
        String user = AppConfig.currentUser.getUserName();
        ISortLearnApi api = RetrofitClient.getInstance().create(ISortLearnApi.class);
        // The one-element array carries the response out of the lambda, which cannot assign a
        // captured local. The call repeats until the server reports success, and the sheet must
        // then be present.
        BasicResponse<PaperAnswered>[] got = new BasicResponse[1];
        idleUntil(() -> AppConfig.CODE_SUCCESS.equals((got[0] = api.myAnswerSheet(user, PAPER,
                DMD5.doubleMD5(user + PAPER + AppConfig.keySeed)).blockingFirst()).getCode()));
        assertNotNull(got[0].getObj());
        return got[0].getObj();
    }
}

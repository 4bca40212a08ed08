/*
 * Opens CourseVideoActivity with the extras a course card passes, then checks what it shows and
 * sends to the backend. The tests cover the catalogue, the detail and material tabs, favourites,
 * enrolment, ratings, section practice and the guest path. Most tests sign in first, open the
 * course through open (which waits for liveStatus), act through clicks and popups, and confirm
 * each change both on screen and by reading the backend again with Screens.get. autoPlayMode is a
 * static setting that is set to 0 before each test and back to 1 after it.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.activity.Screens.get;
import static com.velverex.study.velverex.activity.Screens.popup;
import static com.velverex.study.velverex.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recorded course as a course card opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest extends BackendTest {

    @Before
    public void noAutoPlay() {
        AppConfig.autoPlayMode = 0; // the auto-play setting 1 asks the network whether Wi-Fi is up
    }

    @After
    public void restoreAutoPlay() {
        // autoPlayMode is static and outlives this class, so it is reset after every test,
        // including a failing one.
        AppConfig.autoPlayMode = 1;
    }

    /** Opens the course as CourseClickAction does and waits for its details and status. */
    private CourseVideoActivity open(int courseId) throws Exception {
        Bundle bundle = new Bundle();
        // Both extras go through a Bundle as serializable values. The image URL joins the server
        // base URL and the id; course 101, for example, gives files/course-101.png under that
        // base.
        bundle.putSerializable("videoId", courseId);
        bundle.putSerializable("imageUrl", server.baseUrl() + "files/course-" + courseId + ".png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class).putExtras(bundle);
        CourseVideoActivity activity = Robolectric.buildActivity(CourseVideoActivity.class, intent).setup().get();
        // liveStatus is set once the course status has arrived, so every test starts with the
        // action button and catalogue already filled.
        idleUntil(() -> activity.liveStatus != null);
        return activity;
    }

    private static View bottom(CourseVideoActivity activity, int index) {
        // Child index into ll_bottom, counted from 0. Index 2 is the rating entry used in
        // ratingAppearsInTheList.
        return ((ViewGroup) activity.findViewById(R.id.ll_bottom)).getChildAt(index);
    }

    @Test
    public void catalogueShowsTheStandInsChaptersAndPlaysASection() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        CourseVideoActivity activity = open(101);
        ExpandableListView list = activity.findViewById(R.id.elv_catalog);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();

        // Course 101 has two chapters, and each group title ends with a number after two spaces.
        // Section 1.2 carries a practice line starting with 2, while the first section of chapter
        // two shows no practice.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("第一章 数与式  1", text(adapter.getGroupView(0, true, null, list), R.id.tv_catalog_parent));
        assertEquals("第二章 方程  2", text(adapter.getGroupView(1, true, null, list), R.id.tv_catalog_parent));
        View section = adapter.getChildView(0, 1, false, null, list);
        assertEquals("1.2 整式", text(section, R.id.tv_section_title));
        assertEquals("2    代数基础练习", text(section, R.id.tv_section_practice));
        assertEquals(View.GONE, adapter.getChildView(1, 0, true, null, list).findViewById(R.id.tv_section_practice).getVisibility());
        assertEquals("代数入门（录播）", activity.binding.durationText.getText().toString());
        assertEquals("开始学习", activity.binding.actionButton.getText().toString());
        // The regex keeps only the digits after "visitCount", so the screen is compared with the
        // backend's current count rather than a fixed number.
        String visits = get(server.baseUrl(), "course/getCourseVisitCount?courseId=101").replaceAll(".*\"visitCount\":(\\d+).*", "$1");
        // The detail fragment is awaited on both values because they arrive by separate requests.
        // The material fragment is awaited on its own below.
        idleUntil(() -> texts(activity.courseDetailFragment.getView()).contains("100.0%") && texts(activity.courseDetailFragment.getView()).contains(visits));
        String detail = texts(activity.courseDetailFragment.getView()); // visit count and rating summary
        assertTrue(detail, detail.contains(visits) && detail.contains("100.0%") && detail.contains("王芳"));
        idleUntil(() -> texts(activity.courseDataFragment.getView()).contains("代数讲义")); // reference material
        assertTrue(texts(activity.courseDataFragment.getView()).contains("代数讲义"));

        // While signed in and enrolled, clicking the section title sets isPlay first, and the
        // player must then report its playing state.
        section.findViewById(R.id.tv_section_title).performClick(); // enrolled: the section plays
        idleUntil(() -> activity.isPlay);
        assertTrue(activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void allRatingsTabShowsTheTotal() throws Exception {
        CourseVideoActivity activity = open(101); // one seeded five-star rating
        View ratings = activity.liveCommentFragment.getView();
        // Waiting for "好评 1" ensures the ratings have loaded before "全部" is checked to count the
        // same single rating.
        idleUntil(() -> texts(ratings).contains("好评 1"));
        assertTrue(texts(ratings), texts(ratings).contains("全部 1"));
    }

    @Test
    public void favouriteChangesTheStandIn() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        CourseVideoActivity activity = open(101);
        TextView label = activity.findViewById(R.id.tv_collect);
        assertEquals("收藏", label.getText().toString());

        View favourite = (View) label.getParent(); // the icon and label are the favourite button
        favourite.performClick();
        // The label changes only after the backend answers, so it is polled. tester's favourites
        // are then read back to confirm course 101 was stored, and the second click must remove
        // it.
        idleUntil(() -> "已收藏".contentEquals(label.getText()));
        assertEquals("已收藏", label.getText().toString());
        assertTrue(get(server.baseUrl(), "personal/findMyFavoritesList?userName=tester").contains("\"id\":101"));

        favourite.performClick();
        idleUntil(() -> "收藏".contentEquals(label.getText()));
        assertFalse(get(server.baseUrl(), "personal/findMyFavoritesList?userName=tester").contains("\"id\":101"));
    }

    @Test
    public void enrolMarksTheCourse() throws Exception {
        // This user starts unenrolled in course 102. The button must go from 立即报名 to 开始学习, and the
        // user's course list must then contain 102.
        signIn("student", "123456");
        CourseVideoActivity activity = open(102);
        assertEquals("立即报名", activity.binding.actionButton.getText().toString());

        activity.binding.actionButton.performClick();
        idleUntil(() -> "开始学习".contentEquals(activity.binding.actionButton.getText()));
        assertEquals("开始学习", activity.binding.actionButton.getText().toString());
        assertTrue(get(server.baseUrl(), "course/getmyCourseList?userName=student").contains("\"id\":102"));
    }

    @Test
    public void ratingAppearsInTheList() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        CourseVideoActivity activity = open(101);
        View comments = activity.liveCommentFragment.getView();
        idleUntil(() -> texts(comments).contains("讲得很清楚"));

        bottom(activity, 2).performClick(); // "评价"
        View pop = popup();
        assertNotNull(pop);
        ((EditText) pop.findViewById(R.id.et_comment)).setText("例题很有用");
        pop.findViewById(R.id.iv_start4).performClick();
        pop.findViewById(R.id.btn_sure).performClick();

        idleUntil(() -> texts(comments).contains("例题很有用"));
        assertTrue(texts(comments).contains("例题很有用"));
        assertTrue(get(server.baseUrl(), "resourceDetail/evaluateList?resourceId=101&moduleId=1").contains("\"score\":4"));
    }

    @Test
    public void sectionPracticeOpensThePaper() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        CourseVideoActivity activity = open(101);
        ExpandableListView list = activity.findViewById(R.id.elv_catalog);
        // The practice line of chapter one, section two, opens a confirm popup. Confirming starts
        // PracticeActivity with paperId 501 and answered false.
        list.getExpandableListAdapter().getChildView(0, 1, false, null, list).findViewById(R.id.tv_section_practice).performClick();
        idleUntil(() -> popup() != null);

        assertEquals("是否开始做题", text(popup(), R.id.tv_title));
        popup().findViewById(R.id.tv_sure).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(501, started.getIntExtra("paperId", 0));
        assertFalse(started.getBooleanExtra("answered", true));
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        CourseVideoActivity activity = open(101);
        assertEquals("立即报名", activity.binding.actionButton.getText().toString());

        ((View) activity.findViewById(R.id.tv_collect).getParent()).performClick();
        assertNotNull(popup());
        popup().findViewById(R.id.tv_cancel).performClick();
        assertNull(popup());
        activity.binding.actionButton.performClick(); // enrol
        popup().findViewById(R.id.tv_sure).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("Login2Finish", false));
        // Favourites under an empty user name must hold no id, showing that the guest's click
        // stored nothing.
        assertFalse(get(server.baseUrl(), "personal/findMyFavoritesList?userName=").contains("\"id\""));
    }

    private static String text(View row, int id) {
        // Any view with that id that is not a TextView, or no view at all, makes this throw and
        // fails the test.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

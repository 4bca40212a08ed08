/*
 * Drives the sort, learn and my tabs of HomePagerActivity against the backend server.
 * HomePagerTest's tab and texts reach the shown fragment and read its labels. The sort test
 * follows a subject and a sub-subject to the CenterListActivity it starts. The learn tests read
 * the signed-in user's courses and papers, change them through the API and pull to refresh, and
 * the guest test meets empty lists and the login popup. pull, press and child reach what a gesture
 * or a tap would reach on a device.
 */
package com.velverex.study.velverex.fragment;

import static com.velverex.study.velverex.home.HomePagerTest.tab;
import static com.velverex.study.velverex.home.HomePagerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.CenterListActivity;
import com.velverex.study.velverex.activity.HomePagerActivity;
import com.velverex.study.velverex.entity.SubmitPaperBean;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** The sort, learn and my tabs of the home pager, for a guest and for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends BackendTest {

    @Test
    public void subjectChipOpensItsCourseList() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_sort).performClick();
        SortFragment sort = tab(activity, SortFragment.class);
        // the first subject is chosen and its sub-subjects shown
        idleUntil(() -> texts(sort.getView()).contains("语文|数学|英语|更多|阅读|写作|"));
        // texts joins labels with a trailing |, so this checks four subject chips followed by two
        // sub-subjects, in that order.
        assertTrue(texts(sort.getView()).contains("语文|数学|英语|更多|阅读|写作|"));
        press(sort.getView(), "数学");
        // Pressing "数学" replaces the sub-subjects with its own, "代数" and "几何".
        idleUntil(() -> texts(sort.getView()).contains("代数|几何|"));
        press(sort.getView(), "代数");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), started.getComponent().getClassName());
        // Both extras default to 0 here, so a missing extra fails the check.
        assertEquals(8, started.getIntExtra("type", 0));
        assertEquals(21, started.getIntExtra("categoryid", 0));
    }

    @Test
    public void userSeesOwnCoursesPapersAndUnreadCount() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_learn).performClick();
        LearnFragment learn = tab(activity, LearnFragment.class);
        SubLearnCourseFragment courses = child(learn, SubLearnCourseFragment.class);
        idleUntil(() -> courses.viewModel.items.size() > 0);
        assertEquals(2, courses.viewModel.items.size()); // the tester's two enrolled courses
        learn.binding.thirdTab.performClick();
        SubLearnPracticeFragment papers = child(learn, SubLearnPracticeFragment.class);
        // The practice tab fills items1, so the wait is on that list.
        idleUntil(() -> papers.viewModel.items1.size() > 0);
        assertEquals(2, papers.viewModel.items1.size()); // papers of those courses, unanswered

        activity.findViewById(R.id.home_my).performClick();
        MyFragment my = tab(activity, MyFragment.class);
        // The badge becomes visible once the count has arrived, and its text is then "2".
        idleUntil(() -> my.binding.countBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", my.binding.countText.getText().toString());
        assertEquals(AppConfig.currentUser.getNick(), my.binding.nickText.getText().toString());
    }

    @Test
    public void pulledLearnListsShowANewCourseAndMoveAHandedInPaper() throws Exception {
        // signIn returns the user. The hand-in below needs the user name, while enrolment uses the
        // id.
        String user = signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD).getUserName();
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_learn).performClick();
        LearnFragment learn = tab(activity, LearnFragment.class);
        SubLearnCourseFragment courses = child(learn, SubLearnCourseFragment.class);
        idleUntil(() -> texts(courses.getView()).contains("现代文阅读（录播）"));
        learn.binding.thirdTab.performClick();
        SubLearnPracticeFragment papers = child(learn, SubLearnPracticeFragment.class);
        idleUntil(() -> texts(papers.binding.titleView2).contains("代数基础练习"));

        // elsewhere the user enrols in one more course and hands in a paper
        String id = AppConfig.currentUser.getId();
        // Both calls sign with doubleMD5 over the values followed by AppConfig.keySeed, in the
        // order each expects: course then user id for enrolment, and user name then paper for the
        // hand-in.
        RetrofitClient.getInstance().create(IVideoApi.class).enrollCourse(id, 103, DMD5.doubleMD5(103 + id + AppConfig.keySeed)).blockingFirst();
        RetrofitClient.getInstance().create(ISortLearnApi.class).handPaper(user, 501, new SubmitPaperBean(),
                DMD5.doubleMD5(user + 501 + AppConfig.keySeed)).blockingFirst();

        // After the hand-in, the pulled papers list no longer shows "代数基础练习" while "阅读理解小测" stays.
        pull(papers.binding.titleView2);
        idleUntil(() -> !texts(papers.binding.titleView2).contains("代数基础练习"));
        assertTrue(texts(papers.binding.titleView2).contains("阅读理解小测"));
        assertFalse(texts(papers.binding.titleView2).contains("代数基础练习"));
        learn.binding.firstTab.performClick();
        // The courses tab is pulled through its own refresh layout, and the wait is for its reply.
        pull(courses.binding.refreshLayout);
        idleUntil(() -> texts(courses.getView()).contains("英语口语直播课"));
        assertTrue(texts(courses.getView()).contains("英语口语直播课"));
    }

    @Test
    public void guestGetsEmptyLearnListsAndTheLoginPrompt() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_learn).performClick();
        SubLearnCourseFragment courses = child(tab(activity, LearnFragment.class), SubLearnCourseFragment.class);
        // A guest's course list is checked at once, with no wait, and is empty.
        assertTrue(courses.viewModel.items.isEmpty());
        activity.findViewById(R.id.home_my).performClick();
        MyFragment my = tab(activity, MyFragment.class);
        // For a guest, MyFragment keeps the login popup in loginPop and shows it.
        assertNotNull(my.loginPop);
        assertTrue(my.loginPop.isShowing());
    }

    /** What the refresh layout runs when the list is pulled down (the spinner's animation does not run here). */
    private static void pull(SmartRefreshLayout layout) throws Exception {
        // startRefresh is private to SmartRefreshLayout, so it is reached by reflection.
        // getDeclaredMethod throws NoSuchMethodException if the library has no method of that
        // name.
        Method start = SmartRefreshLayout.class.getDeclaredMethod("startRefresh");
        start.setAccessible(true);
        start.invoke(layout);
    }

    /** Presses the view showing the label, or the nearest view around it that takes the press (a chip). */
    private static void press(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used, so when a label is shown twice the earlier one in view
        // traversal is pressed.
        View view = found.get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static <F extends android.support.v4.app.Fragment> F child(android.support.v4.app.Fragment parent, Class<F> type) {
        // Returns the first child fragment of the given class. A type that is not present fails
        // the test with an AssertionError instead of returning null.
        for (android.support.v4.app.Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }
}

package com.velverex.study.velverex.fragment;

import static com.velverex.study.velverex.home.HomePagerTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.CenterListActivity;
import com.velverex.study.velverex.activity.HomePagerActivity;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sort, learn and my tabs of the home pager, for a guest and for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends BackendTest {

    @Test
    public void subjectChipOpensItsCourseList() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_sort).performClick();
        SortFragment sort = tab(activity, SortFragment.class);
        // the first subject is chosen and its sub-subjects shown
        idleUntil(() -> sort.viewModel.subSubjects.size() == 2);
        assertEquals("语文", sort.viewModel.subjects.get(0).category.getName());
        assertEquals("阅读", sort.viewModel.subSubjects.get(0).category.getName());
        sort.viewModel.subjects.get(1).clickCommand.execute();
        idleUntil(() -> "代数".equals(sort.viewModel.subSubjects.get(0).category.getName()));
        sort.viewModel.subSubjects.get(0).clickCommand.execute();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CenterListActivity.class.getName(), started.getComponent().getClassName());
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
        idleUntil(() -> papers.viewModel.items1.size() > 0);
        assertEquals(2, papers.viewModel.items1.size()); // papers of those courses, unanswered

        activity.findViewById(R.id.home_my).performClick();
        MyFragment my = tab(activity, MyFragment.class);
        idleUntil(() -> my.binding.countBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", my.binding.countText.getText().toString());
        assertEquals(AppConfig.currentUser.getNick(), my.binding.nickText.getText().toString());
    }

    @Test
    public void guestGetsEmptyLearnListsAndTheLoginPrompt() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.findViewById(R.id.home_learn).performClick();
        SubLearnCourseFragment courses = child(tab(activity, LearnFragment.class), SubLearnCourseFragment.class);
        assertTrue(courses.viewModel.items.isEmpty());
        activity.findViewById(R.id.home_my).performClick();
        MyFragment my = tab(activity, MyFragment.class);
        assertNotNull(my.loginPop);
        assertTrue(my.loginPop.isShowing());
    }

    private static <F extends android.support.v4.app.Fragment> F child(android.support.v4.app.Fragment parent, Class<F> type) {
        for (android.support.v4.app.Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }
}

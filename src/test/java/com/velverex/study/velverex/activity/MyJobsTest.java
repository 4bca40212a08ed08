/*
 * Signs in as the seeded user "student" before each test, then drives the screens reached from
 * MyFragment's entries with Robolectric: favourites, follows, interests, notices, downloads and
 * feedback. What each screen shows is compared with what StoreView reads back from the backend
 * server. Helpers find views by their visible text and press either that view or its nearest
 * clickable ancestor. popupView reaches into the last shown popup for its confirm button or input
 * field. Tests that need an empty account reset the session and sign in as
 * BackendServer.TEST_USER, taking that user's id from signIn's result.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import com.velverex.study.velverex.BackendTest;
import com.arialyy.aria.core.Aria;
import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;
import com.velverex.study.velverex.activity.viewmodel.DownLoadViewModel;
import com.velverex.study.velverex.activity.viewmodel.NoticeViewModel;
import com.velverex.study.velverex.activity.viewmodel.SuggestionViewModel;
import com.velverex.study.velverex.fragment.MyFragment;
import com.velverex.study.velverex.fragment.MyListFragment;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;
import com.velverex.study.velverex.fragment.viewmodel.MyListViewModel;
import com.velverex.study.velverex.home.HomePagerTest;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.server.StoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;


/** The "my" jobs from MyFragment's entries, as the seeded user "student" (id 1) runs them. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest extends BackendTest {
    /**
     * Id of the "student" account signed in by the setup; the StoreView queries for this user are
     * keyed by it.
     */
    private static final int STUDENT = 1;

    @Before
    public void login() {
        signIn("student", "123456");
    }

    /**
     * Builds an activity and runs it through setup(). A null bundle leaves the intent without
     * extras.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The "type" extra picks the list: 1 is favourites, 2 is follows, 3 is interests, in the same
     * order as the first three MyFragment entries.
     */
    private static MyListActivity openList(int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        return open(MyListActivity.class, extras);
    }

    /**
     * The cast assumes that the tab at this index holds a MyListFragment whose model is the
     * fragment-package MyListViewModel.
     */
    private static MyListViewModel page(MyListActivity activity, int index) {
        return (MyListViewModel) ((MyListFragment) activity.fragmentList.get(index)).viewModel;
    }

    private static boolean hasText(View view, String text) {
        return labelled(view, text) != null;
    }

    /**
     * Matches TextView text exactly against the label, searching depth-first. The first match
     * wins, and null means no view carries the text, which is what hasText tests.
     */
    private static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the labelled view, or the nearest view around it that takes the press (a row, a chip). */
    private static void press(View root, String label) {
        // A label that is not on screen gives null here, and the climb that follows then throws.
        // Callers therefore wait for the text to appear before pressing it.
        View view = labelled(root, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** A view of the popup shown last. */
    private static View popupView(int id) {
        // Only the most recently shown popup window is searched. Each confirm click must therefore
        // come after its own popup has opened.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void myPageShowsTheUnreadCountAndOpensTheJobs() throws Exception {
        HomePagerActivity home = open(HomePagerActivity.class, null);
        home.binding.pager.setCurrentItem(3);
        MyFragment my = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = (MyFragment) f;
        // The fragment is copied into a variable that is never reassigned, because the lambda
        // below may only capture effectively final locals.
        MyFragment page = my;
        idleUntil(() -> page.binding.countBadge.getVisibility() == View.VISIBLE);
        // The badge must show the number of unread notices the server holds for the student.
        assertEquals(String.valueOf(StoreView.unread(server, STUDENT).size()), page.binding.countText.getText().toString());

        // each entry, found by the label the user reads, opens the screen that the label names
        String[] entries = {"课程收藏", "我的关注", "我的兴趣", "消息", "我的下载", "意见反馈"};
        // Screens line up with the entries by index. The first three share MyListActivity and
        // differ only in their "type" extra, checked below as index plus one.
        Class<?>[] screens = {MyListActivity.class, MyListActivity.class, MyListActivity.class,
                NoticeActivity.class, DownLoadActivity.class, SuggestionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            press(page.getView(), entries[i]);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 3) assertEquals(i + 1, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void favouritesAreDeletedInBulkOnlyWhenSelected() throws Exception {
        MyListActivity activity = openList(1);
        // The activity's view model is a different MyListViewModel class from the fragment one
        // imported above, so its full name is needed here.
        com.velverex.study.velverex.activity.viewmodel.MyListViewModel vm =
                (com.velverex.study.velverex.activity.viewmodel.MyListViewModel) activity.viewModel;
        vm.openCommand.execute(); // the recorded-courses tab
        // Tab index 1 is the recorded-courses page just opened; the student has exactly one
        // favourite there.
        MyListViewModel courses = page(activity, 1);
        idleUntil(() -> !courses.items.isEmpty());
        assertEquals(1, courses.items.size());

        ArrayList<View> edit = new ArrayList<>();
        // The edit control is found by its content description, which is what the
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION flag makes findViewsWithText match.
        activity.getWindow().getDecorView().findViewsWithText(edit, "编辑", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        edit.get(0).performClick(); // delete mode, nothing selected
        activity.binding.subtitleText.performClick();
        activity.deletePop.getTvSure().performClick();
        // With nothing selected, confirming must send nothing. The wait gives a refusal toast time
        // to appear; the next lines then require that no toast came and that favourite 101 is
        // still stored.
        idleUntil(() -> ShadowToast.getLatestToast() != null); // a request would be refused with a toast
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Collections.singletonList(101), StoreView.targets(server, "favorite", STUDENT));

        vm.selectCommand.execute();
        // Selecting all makes the delete text clickable, so this second confirm removes the
        // favourite on the server.
        activity.binding.checkBox.performClick(); // select all
        assertTrue(activity.binding.subtitleText.isClickable());
        activity.binding.subtitleText.performClick();
        activity.deletePop.getTvSure().performClick();
        idleUntil(() -> StoreView.targets(server, "favorite", STUDENT).isEmpty());
        assertTrue(StoreView.targets(server, "favorite", STUDENT).isEmpty());
    }

    @Test
    public void unfollowingASchoolAndATeacherRemovesThemThere() throws Exception {
        MyListActivity activity = openList(2);
        // The follows list has two tabs, index 0 for schools and index 1 for teachers. Both must
        // have loaded before anything is pressed.
        View schools = activity.fragmentList.get(0).getView(), teachers = activity.fragmentList.get(1).getView();
        idleUntil(() -> hasText(schools, "样例书苑网课中心") && hasText(teachers, "王芳"));
        // Each unfollow needs the popup's confirm. Afterwards the row must leave the screen, and
        // the student's focusShop list on the server must be empty.
        press(schools, "取消关注");
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> !hasText(schools, "样例书苑网课中心"));
        assertFalse(hasText(schools, "样例书苑网课中心"));
        assertTrue(StoreView.targets(server, "focusShop", STUDENT).isEmpty());

        ((View) labelled(teachers, "王芳").getParent()).performClick(); // the row itself opens nothing
        // Pressing the teacher row's container must start no activity.
        assertNull(nextStarted());
        press(teachers, "取消关注");
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> !hasText(teachers, "王芳"));
        assertFalse(hasText(teachers, "王芳"));
        assertTrue(StoreView.targets(server, "focusTeacher", STUDENT).isEmpty());
    }

    @Test
    public void aTurnedFollowScreenShowsItsListsAgain() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        // The controller is kept, not just the activity, because recreate() is called on it to
        // destroy and rebuild the screen the way a configuration change does.
        ActivityController<MyListActivity> screen = Robolectric.buildActivity(MyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyListActivity.class).putExtras(extras)).setup();
        screen.recreate(); // the phone is turned
        View root = screen.get().getWindow().getDecorView();
        // Both tab lists must be loaded again into the views of the new instance, searched from
        // the recreated activity's decor view.
        idleUntil(() -> hasText(root, "样例书苑网课中心") && hasText(root, "王芳"));
        assertTrue(hasText(root, "样例书苑网课中心") && hasText(root, "王芳"));
    }

    @Test
    public void emptyFollowListsShowTheEmptyLayout() throws Exception {
        // The test user follows nothing, so the schools tab must show its empty-layout text and
        // its model must hold no items.
        resetSession();
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD); // follows nothing
        MyListActivity activity = openList(2);
        MyListFragment schools = (MyListFragment) activity.fragmentList.get(0);
        idleUntil(() -> hasText(schools.getView(), "暂无数据"));
        assertTrue(hasText(schools.getView(), "暂无数据"));
        assertTrue(page(activity, 0).items.isEmpty());
    }

    @Test
    public void interestsListTheCoursesOfTheirKeywords() throws Exception {
        MyListActivity activity = openList(3);
        MyListViewModel courses = page(activity, 0);
        View list = activity.fragmentList.get(0).getView();
        idleUntil(() -> hasText(list, "代数入门（录播）"));
        // The keyword is the user's stored interests joined with "|", so it also works as a regex
        // alternation: interests a and b give a|b. Every listed course name must then contain one
        // of them.
        assertEquals(String.join("|", StoreView.interests(server, STUDENT)), courses.getKeyword());
        for (MyListItemViewModel item : courses.items)
            assertTrue(item.course.getProductName().matches(".*(" + courses.getKeyword() + ").*"));
        press(list, "代数入门（录播）"); // the course row opens the course
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), next.getComponent().getClassName());
        // The course row starts CourseVideoActivity with course id 101 in the "videoId" extra.
        assertEquals(101, next.getIntExtra("videoId", 0));
    }

    @Test
    public void aNewInterestIsStoredAndOneDeleted() throws Exception {
        resetSession();
        // signIn returns the fresh user's id as a string; it keys the StoreView lookups below.
        int tester = Integer.parseInt(signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD).getId());
        AddInterestActivity activity = open(AddInterestActivity.class, null);
        AddInterestViewModel vm = (AddInterestViewModel) activity.viewModel;
        View screen = activity.getWindow().getDecorView();
        idleUntil(() -> hasText(screen, "阅读")); // the first subject, 语文, is picked
        assertTrue(vm.selfItems.isEmpty());
        press(screen, "数学"); // its sub-subjects replace 语文's
        long end = System.currentTimeMillis() + 1000; // SubjectChangeAction asks for them twice: both answers
        // This waits a full second of wall-clock time rather than on a condition, so that both
        // sub-subject answers have arrived before the screen is checked.
        idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(hasText(screen, "几何") && !hasText(screen, "阅读"));
        press(screen, "代数");
        // Pressing a sub-subject marks its category selected in the model at once, with no wait.
        assertTrue(vm.subSubjectItems.get(0).category.isSelect());
        press(screen, "自定义"); // the custom keywords beside the subjects
        // In custom mode the picked subject stays visible while its sub-subjects are hidden.
        assertTrue(labelled(screen, "数学").isShown() && !labelled(screen, "代数").isShown());
        labelled(screen, "添加关键词").performClick();
        // Confirming with an empty keyword must be refused by a toast.
        popupView(R.id.tv_sure).performClick(); // empty keyword
        assertEquals("关键词不能为空!", ShadowToast.getTextOfLatestToast());
        ((TextView) popupView(R.id.et_nick)).setText("函数");
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> vm.selfItems.size() == 1);
        // The new keyword must be the test user's only interest on the server.
        assertEquals(Collections.singletonList("函数"), StoreView.interests(server, tester));

        idleUntil(() -> hasText(screen, "函数"));
        ((ViewGroup) labelled(screen, "函数").getParent()).getChildAt(1).performClick(); // its close mark
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> vm.selfItems.isEmpty());
        assertTrue(StoreView.interests(server, tester).isEmpty());
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        NoticeActivity list = open(NoticeActivity.class, null);
        NoticeViewModel vm = (NoticeViewModel) list.viewModel;
        idleUntil(() -> !vm.items.isEmpty());
        // The student has two notices. Opening the first starts NoticeDetailActivity, but it is
        // still unread right after the click; only building the detail screen marks it read.
        assertEquals(2, vm.items.size());
        vm.items.get(0).clickCommand.execute();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        int id = vm.items.get(0).notice.getId();
        assertTrue(StoreView.unread(server, STUDENT).contains(id));
        Robolectric.buildActivity(NoticeDetailActivity.class, next).setup();
        idleUntil(() -> !StoreView.unread(server, STUDENT).contains(id));
        // Once the opened notice is marked read, exactly one unread notice remains for the
        // student.
        assertEquals(1, StoreView.unread(server, STUDENT).size());
    }

    @Test
    public void allMessagesAreMarkedReadAfterConfirmingAndTheMyPageCountGoes() throws Exception {
        resetSession();
        int tester = Integer.parseInt(signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD).getId());
        ActivityController<HomePagerActivity> home = Robolectric.buildActivity(HomePagerActivity.class).setup();
        home.get().binding.pager.setCurrentItem(3);
        MyFragment my = HomePagerTest.tab(home.get(), MyFragment.class);
        idleUntil(() -> my.binding.countBadge.getVisibility() == View.VISIBLE);
        press(my.getView(), "消息");
        // Pausing and stopping home puts it in the background while the notice list runs on top,
        // so that its later restart goes through the stop-and-return path.
        home.pause().stop();
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        NoticeViewModel vm = (NoticeViewModel) list.viewModel;
        idleUntil(() -> !vm.items.isEmpty());
        labelled(list.getWindow().getDecorView(), "全部已读").performClick();
        // Pressing this label only opens a confirm popup; nothing is marked read until that
        // confirm is clicked.
        assertFalse(StoreView.unread(server, tester).isEmpty());
        popupView(R.id.tv_sure).performClick();
        idleUntil(() -> StoreView.unread(server, tester).isEmpty());
        assertTrue(StoreView.unread(server, tester).isEmpty());

        list.finish(); // back on the my page, the count is asked for again
        // Returning to home must fetch the count again. With no unread notices left, the badge
        // must end up GONE.
        home.restart().start().resume();
        idleUntil(() -> my.binding.countBadge.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, my.binding.countBadge.getVisibility());
    }

    @Test
    public void feedbackIsStoredAndEmptyFeedbackRefused() throws Exception {
        SuggestionActivity activity = open(SuggestionActivity.class, null);
        SuggestionViewModel vm = (SuggestionViewModel) activity.viewModel;
        // Content made only of spaces counts as empty and is refused with a toast. Real text is
        // stored as the student's single feedback, and the screen stays open.
        vm.content.set("  ");
        vm.clearCommand.execute();
        assertEquals("意见不能为空!", ShadowToast.getTextOfLatestToast());
        vm.content.set("希望增加夜间模式");
        vm.clearCommand.execute();
        idleUntil(() -> !StoreView.feedbacks(server, STUDENT).isEmpty());
        assertEquals(Collections.singletonList("希望增加夜间模式"), StoreView.feedbacks(server, STUDENT));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadsListTheAriaTasks() throws Exception {
        DownLoadViewModel empty = (DownLoadViewModel) open(DownLoadActivity.class, null).viewModel;
        // No Aria task exists yet, so the first list is empty. After one task is created, a newly
        // opened list shows it with the same file path.
        assertTrue(empty.items.isEmpty());

        // a download as the course page starts it (after the user granted storage), from the stand-in
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The target file sits in the app's cache directory. The task is only created here, not
        // waited on.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "res-speaking.ppt");
        Aria.download(RuntimeEnvironment.getApplication()).load(server.baseUrl() + "files/res-speaking.ppt")
                .setFilePath(file.getPath()).create();
        DownLoadViewModel vm = (DownLoadViewModel) open(DownLoadActivity.class, null).viewModel;
        assertEquals(1, vm.items.size());
        assertEquals(file.getPath(), vm.items.get(0).downloadEntity.getFilePath());
    }
}

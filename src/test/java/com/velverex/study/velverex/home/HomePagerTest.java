/*
 * Drives HomePagerActivity under Robolectric against the backend that BackendTest provides,
 * checking the home tab's loaded content, the pages its headline, floors and follow button open,
 * the tab buttons, the double-back exit and following the shop. Data reaches the home view model
 * asynchronously, so each test first waits with idleUntil and only then reads the screen through
 * texts or finds a tab fragment through tab.
 */
package com.velverex.study.velverex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.CenterListActivity;
import com.velverex.study.velverex.activity.HomePagerActivity;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.activity.WebInformation;
import com.velverex.study.velverex.fragment.HomeFragment;
import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.Floor;
import com.velverex.study.velverex.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The home pager as GuideActivity and the login open it: four tabs, the home page, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerTest extends BackendTest {

    /** All texts shown in a view tree, one string. */
    public static String texts(View view) {
        // Depth-first walk: each TextView adds its text and a '|', so labels that sit next to each
        // other can be matched as one run such as "精品课程|更多|...".
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    public static <F extends Fragment> F tab(HomePagerActivity activity, Class<F> type) {
        // Gives the first attached fragment of the type; an AssertionError makes a missing tab
        // fail the test plainly instead of by a later null dereference.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void guestSeesTheShopsHomePageAndTabs() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        HomeFragment home = tab(activity, HomeFragment.class);
        HomeFragmentViewModel vm = home.viewModel;
        // All four view-model fields must be set and both entries must already be drawn, because
        // the views are bound after the data arrives.
        idleUntil(() -> vm.hotNews.get() != null && vm.floors.getValue() != null && vm.liveNotices.get() != null
                && vm.banners.getValue() != null && texts(home.getView()).contains("几何专题直播（预告）")
                && texts(home.getView()).contains("英语口语课件"));
        String shown = texts(home.getView());
        assertTrue(shown, shown.contains("样例书苑网课中心"));
        assertTrue(shown, shown.contains("精品课程|更多|几何专题直播（预告）") && shown.contains("精彩资源|更多|英语口语课件")
                && shown.contains("专题推荐|更多|初中数学专题"));
        assertFalse(shown, shown.contains("北山"));
        assertEquals(2, vm.liveItems.size()); // the running and the coming live course, not the ended one
        assertEquals("英语口语直播课", vm.liveNotices.get().get(0).getProductName());
        // The expression gives -1 when the banner has no child views, so the check fails if the
        // banner was never filled as well as if two banners were not loaded.
        assertEquals(2, home.binding.banner.getChildCount() > 0 ? vm.banners.getValue().size() : -1);
        // the headline shows the newest article of the shop; its title opens it
        ArrayList<View> headline = new ArrayList<>();
        home.getView().findViewsWithText(headline, "口语直播课开课通知", View.FIND_VIEWS_WITH_TEXT);
        // Clicking the headline title must start WebInformation, read back as the next started
        // activity's class name.
        headline.get(0).performClick();
        assertEquals(WebInformation.class.getName(), nextStarted());

        // a guest's follow asks to log in first and sends nothing
        vm.focusShopCommand.execute();
        // The login prompt is a PopupWindow, taken from the application shadow; loading staying
        // false shows no follow request went out.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        assertFalse(vm.loading.get());
        // Confirming the prompt opens LoginActivity.
        prompt.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // Pager index 3 belongs to home_my and index 1 to home_sort.
        activity.findViewById(R.id.home_my).performClick();
        assertEquals(3, activity.binding.pager.getCurrentItem());
        activity.findViewById(R.id.home_sort).performClick();
        assertEquals(1, activity.binding.pager.getCurrentItem());
    }

    @Test
    public void floorMoreOpensTheFloorsList() throws Exception {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        HomeFragment home = tab(activity, HomeFragment.class);
        // Four floors must be built before the first one's more button exists.
        idleUntil(() -> home.binding.floorContainer.getChildCount() == 4);
        ((Floor) home.binding.floorContainer.getChildAt(0)).getRlMore().performClick(); // 精品课程: 更多
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from the captured intent so it gets that intent's extras; its list
        // then loads asynchronously.
        CenterListActivity list = Robolectric.buildActivity(CenterListActivity.class, started).setup().get();
        idleUntil(() -> list.viewModel.learnList.size() > 0);
        assertEquals(6, list.viewModel.learnList.size()); // the shop's six courses
        assertTrue(texts(list.getWindow().getDecorView()).contains("几何专题直播（预告）"));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // the second press ends the process: the exit is caught here instead of ending the test JVM
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so the finally block may put back the previous
        // manager, while checkExit turns System.exit into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            // Reached only if the second press did not exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The exit threw, so finish must already have been called before it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userFollowsTheSchoolFromTheHomePage() throws Exception {
        // Signing in before the activity is built makes the home page see a logged-in user.
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        HomePagerActivity activity = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        HomeFragment home = tab(activity, HomeFragment.class);
        assertFalse(followed());
        home.viewModel.focusShopCommand.execute();
        // For a signed-in user the follow command starts loading instead of showing the login
        // prompt.
        idleUntil(() -> home.viewModel.loading.get());
        // the popup offers "follow" since the stand-in has no follow yet
        home.viewModel.focusShop();
        // The follow is checked once refreshing is set.
        idleUntil(() -> home.viewModel.refreshing);
        assertTrue(followed());
    }

    private static boolean followed() {
        // Asks the backend directly whether the user follows shop 422; the signature is the double
        // MD5 of the id, 422 and the key seed joined as strings, and blockingFirst holds the test
        // thread until the answer arrives, a non-null obj meaning a follow exists.
        String id = AppConfig.currentUser.getId();
        return RetrofitClient.getInstance().create(ApiService.class)
                .focusShopExist(id, 422, DMD5.doubleMD5(id + 422 + AppConfig.keySeed)).blockingFirst().getObj() != null;
    }
}

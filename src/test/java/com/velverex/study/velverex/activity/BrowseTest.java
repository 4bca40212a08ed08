/*
 * Drives the home page's topic list, news list and school centre, building each activity from an
 * Intent and waiting with idleUntil until backend data reaches its view model before checking item
 * counts and on-screen text. Navigation follows the app: a floor click or a home view-model
 * command starts an activity, and the test pops that Intent from the shadow application's
 * started-activity queue to build the next screen. Each step therefore depends on the previous one
 * having fired.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.home.HomePagerTest.tab;
import static com.velverex.study.velverex.home.HomePagerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.fragment.HomeFragment;
import com.velverex.study.velverex.server.HomeSeed;
import com.velverex.study.velverex.weight.Floor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Topics, news and the school centre, opened from the home page as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends BackendTest {

    /**
     * setup() runs create, start and resume, so the view model has begun loading before any test
     * polls it.
     */
    private static <A extends android.app.Activity> A open(Intent intent, Class<A> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void topicListsItsCoursesAndResources() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialListActivity.class)
                .putExtra("topicId", 301).putExtra("isList", true);
        SpecialListActivity activity = open(intent, SpecialListActivity.class);
        // Loading is asynchronous. The count is checked only once at least one item has arrived,
        // because reading it straight after setup would see an empty list.
        idleUntil(() -> activity.viewModel.items.size() > 0);
        assertEquals(3, activity.viewModel.items.size());
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("专题列表|代数入门（录播）"));
    }

    @Test
    public void topicsOfTheFloorAreAllOnScreen() throws Exception {
        HomeSeed.topic(server, 302, "高中物理专题");
        HomeFragment page = tab(Robolectric.buildActivity(HomePagerActivity.class).setup().get(), HomeFragment.class);
        // Child index 2, the topic floor, only exists once all four floors are laid out, so the
        // click waits for that count.
        idleUntil(() -> page.binding.floorContainer.getChildCount() == 4);
        ((Floor) page.binding.floorContainer.getChildAt(2)).getRlMore().performClick(); // 专题推荐: 更多
        // getNextStartedActivity removes and returns the Intent the "more" click started, so the
        // topic list opens with exactly the extras the floor put on it.
        SpecialListActivity topics = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SpecialListActivity.class);
        idleUntil(() -> topics.viewModel.items.size() == 2);
        String shown = Screens.texts(topics.getWindow().getDecorView());
        assertTrue(shown, shown.contains("初中数学专题") && shown.contains("高中物理专题"));
    }

    @Test
    public void newsOfTheShopOpenTheArticle() throws Exception {
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        // Executes the command directly instead of tapping a view, then checks from the started
        // Intent's component that the command targets CenterInformationActivity.
        tab(home, HomeFragment.class).viewModel.openCenterInfoCommand.execute();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CenterInformationActivity.class.getName(), started.getComponent().getClassName());
        CenterInformationActivity news = open(started, CenterInformationActivity.class);
        idleUntil(() -> news.viewModel.items.size() > 0);
        assertEquals(2, news.viewModel.items.size());
        assertTrue(texts(news.getWindow().getDecorView()).contains("口语直播课开课通知"));

        news.viewModel.items.get(0).clickCommand.execute();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebInformation article = open(started, WebInformation.class);
        // The article body arrives through loadDataWithBaseURL, which the shadow web view records.
        // Polling until it is non-null avoids reading before the content is set.
        idleUntil(() -> shadowOf(article.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(article.binding.webView).getLastLoadDataWithBaseURL().data.contains("英语口语直播课今天开课"));
    }

    @Test
    public void schoolCentreOpensFromTheHomePageAndCloses() {
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        tab(home, HomeFragment.class).viewModel.openSchoolCenterCommand.execute();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SchoolCenterActivity school = open(started, SchoolCenterActivity.class);
        // The view model's click command must finish the activity, which isFinishing reports.
        school.viewModel.clickCommand.execute();
        assertTrue(school.isFinishing());
    }
}

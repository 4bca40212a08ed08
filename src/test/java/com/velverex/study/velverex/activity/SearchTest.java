/*
 * Covers the search flow. SearchActivity shows hot words, plus a history that comes from the
 * server for a signed-in user or from SPUtils under AppConfig.searchStrKey for a guest; submitting
 * a word starts SearchResultActivity with a keyword extra. The result screen holds three
 * SearchListFragment tabs whose view models are filled from the backend server. Their first rows
 * open the matching detail screens, the end of a list loads the next page, and a rebuilt screen
 * keeps its word. serverHistory asks the server directly with the signed key, so it needs the
 * AppConfig.currentUser that signIn sets.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel;
import com.velverex.study.velverex.activity.viewmodel.SearchViewModel;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.fragment.SearchListFragment;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.server.HomeSeed;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search from the home page's entry: hot words, history (server or local), results in three tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {

    @Test
    public void searchShowsMatchesInEachTabAndStoresTheWord() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchViewModel vm = search.viewModel;
        // resultItems holds the hot words, so the wait ends once the first answer has been turned
        // into items.
        idleUntil(() -> !vm.resultItems.isEmpty());
        assertEquals("代数", vm.resultItems.get(0).keyword.get().getKeyword()); // the seeded users' hot word

        Intent results = submit(search, "几何");
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The new word is first both in the screen's history and in the server's history, and the
        // clear button is shown because history now has an entry.
        assertEquals("几何", words(vm).get(0));
        assertEquals(View.VISIBLE, search.binding.clearButton.getVisibility());
        assertEquals("几何", serverHistory().get(0));

        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        // The word becomes the hint of the result screen's box, not its text.
        assertEquals("几何", activity.binding.searchInput.getHint().toString());
        assertEquals("资源", activity.binding.tabs.getTabAt(2).getText().toString());
        // listFragments follows the tab order: 0 courses, 1 lives, 2 resources. This matches the
        // "资源" label at tab 2.
        SearchListFragment courses = (SearchListFragment) activity.listFragments.get(0);
        SearchListFragment lives = (SearchListFragment) activity.listFragments.get(1);
        SearchListFragment resources = (SearchListFragment) activity.listFragments.get(2);
        // The wait covers all three tabs before any size or name is checked.
        idleUntil(() -> !courses.viewModel.items.isEmpty() && !lives.viewModel.items.isEmpty()
                && !resources.viewModel.items.isEmpty());
        assertEquals(1, courses.viewModel.items.size());
        assertEquals("几何专题直播（预告）", courses.viewModel.items.get(0).liveNotice.getProductName());
        assertEquals("几何专题直播（预告）", lives.viewModel.items.get(0).liveNotice.getProductName());
        assertEquals("几何图形挂图", resources.viewModel.items.get(0).marvellous.getTitle());

        // clickFirst returns the class name of the screen that the first row starts: live items
        // open LiveBroadCastActivity and resources open ResourceVideoActivity.
        assertEquals(LiveBroadCastActivity.class.getName(), clickFirst(courses));
        assertEquals(LiveBroadCastActivity.class.getName(), clickFirst(lives));
        assertEquals(ResourceVideoActivity.class.getName(), clickFirst(resources));

        // a new word typed on the result screen searches again in every tab
        activity.binding.searchInput.setText("代数");
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> !courses.viewModel.items.isEmpty() && !resources.viewModel.items.isEmpty());
        // For "代数" the first course is a recorded one, so it opens CourseVideoActivity instead,
        // and the lives tab has nothing.
        assertEquals("代数入门（录播）", courses.viewModel.items.get(0).liveNotice.getProductName());
        assertEquals(CourseVideoActivity.class.getName(), clickFirst(courses));
        assertTrue(lives.viewModel.items.isEmpty());
    }

    @Test
    public void resultTabsKeepTheirWordWhenTheScreenIsRebuilt() throws Exception {
        Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "几何");
        Bundle state = new Bundle(); // the app is put away, its process ends and it is reopened
        // saveInstanceState fills state before the first activity is torn down. The second build
        // restores from it, as after the process was ended.
        Robolectric.buildActivity(SearchResultActivity.class, results).setup().saveInstanceState(state).pause().stop().destroy();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, results).setup(state).get();
        // The restored tab is found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<position>. Position 1 is the lives tab.
        SearchListFragment lives = (SearchListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.binding.pager.getId() + ":1");
        idleUntil(() -> !lives.viewModel.items.isEmpty());
        assertEquals(1, lives.viewModel.items.size());
        assertEquals("几何专题直播（预告）", lives.viewModel.items.get(0).liveNotice.getProductName());
    }

    @Test
    public void resultsLoadTheNextPageAtTheEnd() throws Exception {
        HomeSeed.recordedCourses(server, "补充课", 25); // pages of 10, 10 and 5
        Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", "补充课");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        SearchListFragment courses = (SearchListFragment) activity.listFragments.get(0);
        // The first page holds 10 items. Scrolling to the end asks for the second page; then 20
        // items, with "补充课 11" at index 10, show that the pages were joined in order.
        idleUntil(() -> courses.viewModel.items.size() == 10);
        CenterListTest.scrollToEnd(courses.getView());
        idleUntil(() -> courses.viewModel.items.size() > 10);
        assertEquals(20, courses.viewModel.items.size());
        assertEquals("补充课 11", courses.viewModel.items.get(10).liveNotice.getProductName());
    }

    @Test
    public void clearingHistoryEmptiesTheListAndTheServer() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchViewModel vm = search.viewModel;
        submit(search, "口语");
        assertFalse(serverHistory().isEmpty());

        ArrayList<View> clear = new ArrayList<>();
        // The clear-history control is matched by its content description rather than its text,
        // hence FIND_VIEWS_WITH_CONTENT_DESCRIPTION.
        search.binding.getRoot().findViewsWithText(clear, "清空历史", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        clear.get(0).performClick();
        // For a signed-in user clearing goes through the server. The wait lets it finish before
        // the list, the button and the server are checked.
        idleUntil(() -> vm.historyItems.isEmpty());
        assertTrue(vm.historyItems.isEmpty());
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
        assertTrue(serverHistory().isEmpty());
    }

    @Test
    public void guestHistoryIsKeptLocallyAndCleared() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchViewModel vm = search.viewModel;
        // A guest starts with no stored history, so the clear button is gone.
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());

        assertEquals("代数", submit(search, "代数").getExtras().getString("keyword"));
        submit(search, "几何");
        submit(search, "代数"); // a word already kept is not stored again
        // The stored string is "几何|代数": the later word 几何 comes first, and the repeated 代数 is
        // neither added again nor moved to the front.
        assertEquals("几何|代数", SPUtils.getInstance().getString(AppConfig.searchStrKey));
        assertEquals(2, vm.historyItems.size());

        // The guest's clear is checked without any wait, so it must empty the list and the stored
        // string at once.
        search.binding.clearButton.performClick();
        assertTrue(vm.historyItems.isEmpty());
        assertEquals("", SPUtils.getInstance().getString(AppConfig.searchStrKey, ""));
    }

    @Test
    public void emptyKeywordIsIgnored() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        int before = serverHistory().size();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // before is the server's count, read ahead of time. The wait ends when the screen shows
        // the hot words and that same number of history items.
        idleUntil(() -> !search.viewModel.resultItems.isEmpty() && search.viewModel.historyItems.size() == before);

        search.binding.searchInput.setText("");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One idle of the main looper lets any posted work run before the test checks that nothing
        // was started or stored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertEquals(before, serverHistory().size());
        assertEquals(before, search.viewModel.historyItems.size());
    }

    @Test
    public void clearIconOfTheSearchBoxShowsWhileTypingAndEmptiesIt() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.binding.searchInput;
        box.requestFocus();
        // Index 2 of getCompoundDrawables is the right-hand drawable, and it is null while the box
        // is empty.
        assertNull(box.getCompoundDrawables()[2]);
        box.setText("几何");
        Drawable clear = box.getCompoundDrawables()[2];
        assertNotNull(clear);

        // x is the centre of the right icon: width minus right padding minus half the icon's
        // width. For example, a 1080-wide box with 30 padding and a 60-wide icon gives x = 1020.
        // An ACTION_UP at half the height there empties the box and removes the icon.
        float x = box.getWidth() - box.getPaddingRight() - clear.getBounds().width() / 2f;
        box.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, box.getHeight() / 2f, 0));
        assertEquals("", box.getText().toString());
        assertNull(box.getCompoundDrawables()[2]);
    }

    /** Types the word, presses the keyboard's search key and returns the started result screen. */
    private static Intent submit(SearchActivity search, String word) throws Exception {
        search.binding.searchInput.setText(word);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent[] started = new Intent[1];
        // The Intent is kept through the array because getNextStartedActivity removes it from
        // Robolectric's queue, so a second call would not return it.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String clickFirst(SearchListFragment fragment) {
        RecyclerView list = fragment.binding.recyclerView;
        // The list is measured and laid out at 480×800 by hand, so that row 0 has a view holder to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextStarted gives the class name of the screen the click started.
        return nextStarted();
    }

    private static List<String> words(SearchViewModel vm) {
        List<String> out = new ArrayList<>();
        for (KeywordItemViewModel item : vm.historyItems) out.add(item.keyword.get().getKeyword());
        return out;
    }

    private static List<String> serverHistory() {
        String id = AppConfig.currentUser.getId();
        List<String> out = new ArrayList<>();
        // The history is read straight from the server, signed with doubleMD5 of the user id
        // followed by AppConfig.keySeed. blockingFirst waits for the reply on this thread.
        for (Keyword k : RetrofitClient.getInstance().create(ApiService.class)
                .getSearchList(id, DMD5.doubleMD5(id + AppConfig.keySeed)).blockingFirst().getObj()) {
            out.add(k.getKeyword());
        }
        return out;
    }
}

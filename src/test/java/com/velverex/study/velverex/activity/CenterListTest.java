/*
 * Exercises the category lists that the home page opens, covering resource filters, paged recorded
 * courses, news paging with pull-to-refresh, and the empty state. Helpers open a
 * CenterListActivity from title, type and optional category extras, find the visible RecyclerView
 * by walking the view tree, and drive scrolling and a pull-down gesture by hand. Each test waits
 * with idleUntil for view-model lists or adapter counts, because every load and filter change is
 * asynchronous. Filter tests call the popup click listeners directly with null views, so they
 * depend on the popup lists already being filled.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.home.HomePagerTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.server.HomeSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** The category "more" lists as the home page opens them: items, filters, paging. */
@RunWith(RobolectricTestRunner.class)
public class CenterListTest extends BackendTest {

    static CenterListActivity open(String title, int type, int categoryid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CenterListActivity.class)
                .putExtra("title", title).putExtra("type", type);
        // The categoryid extra is added only when it is non-zero, so 0 opens the list with no
        // category, as the resource and video tests do.
        if (categoryid != 0) intent.putExtra("categoryid", categoryid);
        return Robolectric.buildActivity(CenterListActivity.class, intent).setup().get();
    }

    /** Scrolls the list inside the layout to its end, as a finger does to load more. */
    static void scrollToEnd(View layout) {
        RecyclerView list = find(layout);
        // Scrolling far up and then far down puts the list at its end whatever its start position,
        // and the final scroll is the one a load-more trigger reacts to.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /**
     * Depth-first search that returns the first visible RecyclerView under the view. Hidden lists
     * are skipped, and null is returned when none exists, which would make scrollToEnd throw a
     * NullPointerException.
     */
    static RecyclerView find(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void resourceCentreFiltersByGradeAndCourse() throws Exception {
        CenterListActivity activity = open("资源中心", 2, 0);
        idleUntil(() -> activity.viewModel.resourceList.size() > 0);
        String shown = texts(activity.smartRefreshLayout);
        assertTrue(shown, shown.contains("英语口语课件|王老师|几何图形挂图"));
        assertEquals(4, activity.viewModel.resourceList.size());
        assertFalse(shown, shown.contains("北山英语词汇表"));

        // grade popup: "全部" and the top categories; 数学 keeps its two resources
        activity.viewModel.recourseCommand.execute();
        idleUntil(() -> activity.recycleGradlePop.isShowing());
        assertEquals("全部", activity.parentList.get(0).getName());
        assertEquals("数学", activity.parentList.get(2).getName());
        // Position 2 is 数学, because row 0 is 全部 and the top categories follow. The listener is
        // called directly with a null view rather than through a row click.
        new CenterListCategoryClickListener(activity).onItemClick(activity.adapterGradle, null, 2);
        idleUntil(() -> activity.viewModel.resourceList.size() == 2);
        assertEquals(2, activity.viewModel.resourceList.size());

        // course popup of 数学: 代数, then its "全部" row loads 代数 alone
        ArrayList<View> course = new ArrayList<>();
        // The course filter is located by its label text, and the click goes to the label's
        // grandparent, the container that handles it.
        activity.findViewById(R.id.ll_search).findViewsWithText(course, "课程", View.FIND_VIEWS_WITH_TEXT);
        ((View) course.get(0).getParent().getParent()).performClick();
        idleUntil(() -> activity.coursePop.isShowing() && activity.coursePopList.size() == 3);
        assertEquals("代数", activity.coursePopList.get(1).getName());
        // Picking 代数 (index 1) narrows the popup to one row. Picking that row (index 0) then loads
        // only the resources of 代数, leaving one item.
        new CenterListItemClickListener(activity).onItemClick(activity.coursePopAdapter, null, 1);
        idleUntil(() -> activity.coursePopList.size() == 1);
        new CenterListItemClickListener(activity).onItemClick(activity.coursePopAdapter, null, 0);
        idleUntil(() -> activity.viewModel.resourceList.size() == 1);
        assertEquals(1, activity.viewModel.resourceList.size());
        assertTrue(texts(activity.smartRefreshLayout).contains("代数微课视频"));
    }

    @Test
    public void recordedCoursesLoadTheNextPageUntilNoMore() throws Exception {
        // With the nine added courses the list holds eleven, so the first page is a full ten and
        // the second page holds one.
        HomeSeed.recordedCourses(server, "补充课", 9); // 11 recorded courses: pages of 10 and 1
        CenterListActivity activity = open("精彩视频", 5, 0);
        idleUntil(() -> activity.viewModel.learnList.size() > 0);
        assertEquals(10, activity.viewModel.learnList.size());
        scrollToEnd(activity.smartRefreshLayout);
        idleUntil(() -> activity.viewModel.learnList.size() > 10);
        assertEquals(11, activity.viewModel.learnList.size());
        // After the one-item page, loading has stopped. The second scrollToEnd then checks that
        // reaching the end again starts no new load.
        assertFalse(activity.smartRefreshLayout.isLoading());
        // the last page was reached: scrolling to the end again asks for nothing
        scrollToEnd(activity.smartRefreshLayout);
        assertFalse(activity.smartRefreshLayout.isLoading());
    }

    /** A finger pulling the content down from its top; then the spinner settles (its animation is not played here). */
    static void pullDown(ViewGroup layout) throws Exception {
        float x = layout.getWidth() / 2f;
        // The gesture is a DOWN at y 10, MOVEs every 50 pixels down to y 1000, and an UP, giving
        // the layout one long downward drag that starts near the top.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 50; y <= 1000; y += 50) layout.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) continue; // the spinner
            // getMethod finds only a public onAnimationEnd, including an inherited one. Invoking
            // it on the spinner ends its settle animation by hand, since the animation never runs
            // in the test.
            Method settled = layout.getChildAt(i).getClass().getMethod("onAnimationEnd");
            settled.setAccessible(true);
            settled.invoke(layout.getChildAt(i));
        }
    }

    @Test
    public void newsListLoadsTheNextPageAndRefreshesTheFirst() throws Exception {
        HomeSeed.articles(server, "往期资讯", 11); // 13 articles: pages of 10 and 3
        CenterInformationActivity news = Robolectric.buildActivity(CenterInformationActivity.class).setup().get();
        RecyclerView list = news.binding.recyclerView;
        // The adapter may not be attached yet, so the wait checks for it before requiring the
        // first page of ten rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        scrollToEnd(news.binding.refreshLayout);
        idleUntil(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(13, list.getAdapter().getItemCount());
        scrollToEnd(news.binding.refreshLayout); // to the last rows: asks for a third page, which is empty
        // The empty third page must end the loading state without dropping rows, so "往期资讯 11" from
        // the second page is still shown afterwards.
        idleUntil(() -> !news.binding.refreshLayout.isLoading());
        assertTrue(texts(list).contains("往期资讯 11"));
        // The list returns to its top first, so the pull-down gesture reaches the refresh layout
        // and is not consumed as a scroll of the list.
        list.scrollBy(0, -100000);
        pullDown(news.binding.refreshLayout);
        // A refresh reloads page one and replaces the rows, so the count falls from 13 back to 10
        // with the first article shown.
        idleUntil(() -> list.getAdapter().getItemCount() != 13);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("口语直播课开课通知"));
    }

    @Test
    public void categoryWithoutCoursesShowsTheEmptyState() throws Exception {
        CenterListActivity activity = open("书法", 8, 99);
        idleUntil(() -> activity.viewModel.uiObservables.pageState.getValue() != null);
        // For type 8 and category 99, pageState settles at 1, and the status layout's empty view
        // must be visible at that value.
        assertEquals(1, (int) activity.viewModel.uiObservables.pageState.getValue());
        assertEquals(View.VISIBLE, activity.statusLayoutManager.getEmptyLayout().getVisibility());
    }
}

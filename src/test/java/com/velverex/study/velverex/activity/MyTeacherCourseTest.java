package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The teacher's own courses from the "my" tab: first page, load more to the end, refresh. */
@RunWith(RobolectricTestRunner.class)
public class MyTeacherCourseTest extends BackendTest {

    @Test
    public void teacherListPagesAndRefreshes() throws Exception {
        int rows = AppConfig.pageSize; // the page size the list asks for
        AppConfig.pageSize = 4;
        try {
            signIn("teacher", "123456"); // owns the six seeded courses of shop 422
            MyTeacherCourseActivity activity = Robolectric.buildActivity(MyTeacherCourseActivity.class).setup().get();
            MyTeacherCourseViewModel vm = activity.viewModel;
            idleUntil(() -> vm.items.size() == 4);
            assertEquals("几何专题直播（预告）", vm.items.get(0).liveNotice.getProductName());

            gesture(activity.binding.refreshLayout, "startLoadMore");
            idleUntil(() -> vm.items.size() == 6);
            assertEquals("代数入门（录播）", vm.items.get(5).liveNotice.getProductName());
            gesture(activity.binding.refreshLayout, "startLoadMore"); // no more data: nothing asked
            idleUntil(() -> vm.items.size() > 6);
            assertEquals(6, vm.items.size());

            gesture(activity.binding.refreshLayout, "startRefresh");
            idleUntil(() -> vm.items.size() == 4);
            assertEquals(4, vm.items.size());
        } finally {
            AppConfig.pageSize = rows;
        }
    }

    /** What the refresh layout runs when the list is pulled down or scrolled to its end. */
    private static void gesture(SmartRefreshLayout layout, String name) throws Exception {
        Method m = SmartRefreshLayout.class.getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(layout);
    }
}

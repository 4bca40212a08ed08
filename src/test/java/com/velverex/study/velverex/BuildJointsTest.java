package com.velverex.study.velverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The joints of the build: one resource table for every R package, AppCompat's resources in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildJointsTest {

    @Test
    public void appCompatThemeResolvesAndRPackagesShareOneTable() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        assertTrue(themed.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true));

        assertEquals(R.string.app_name, com.drabefen.fastmeetingcloud.R.string.app_name);
        assertEquals("Velverex", themed.getString(com.drabefen.fastmeetingcloud.R.string.app_name));
    }
}

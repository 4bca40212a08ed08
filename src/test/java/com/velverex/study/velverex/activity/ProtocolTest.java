package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service agreement, opened as GuideActivity opens it, through the screen framework: the
 * BaseActivity binds its layout and view model, the back image's command finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @Test
    public void showsTheAgreementAndItsBackImageCloses() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)).setup().get();
        assertTrue(activity.viewModel != null && activity.binding.getRoot().isShown());
        assertTrue(Screens.texts(activity.binding.getRoot()).contains("本页是本应用的隐私政策"));
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.binding.getRoot()).getChildAt(0);
        assertFalse(activity.isFinishing());
        bar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}

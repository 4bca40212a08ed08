/*
 * Drives the rating screen of resource 202 against the backend server. A signed-in user opens the
 * rate popup from the title bar, writes a text, picks a star and confirms. A fresh screen and a
 * direct GET of evaluateList then both show the stored rating. The second test checks two
 * refusals: confirming with no text keeps the popup up and stores nothing, and a guest's press on
 * the rate button leads to LoginActivity.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.activity.Screens.get;
import static com.velverex.study.velverex.activity.Screens.popup;
import static com.velverex.study.velverex.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ratings of a document resource, opened as its page opens them (extra videoId). */
@RunWith(RobolectricTestRunner.class)
public class RecourseCommentTest extends BackendTest {

    /**
     * setup() runs the lifecycle through resume before the activity is returned. The videoId extra
     * 202 is the same resourceId the evaluateList checks query.
     */
    private RecourseCommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecourseCommentActivity.class).putExtra("videoId", 202);
        return Robolectric.buildActivity(RecourseCommentActivity.class, intent).setup().get();
    }

    /** The rate button: the second icon of the title bar. */
    private static View rate(RecourseCommentActivity activity) {
        // Child 0 of the root is the title bar, and index 1 picks its second child, so a reordered
        // bar would make this press a different view.
        return ((ViewGroup) ((ViewGroup) activity.binding.getRoot()).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void ratingAppearsInTheList() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        RecourseCommentActivity activity = open();
        rate(activity).performClick();
        ((EditText) popup().findViewById(R.id.et_comment)).setText("讲义很清楚");
        // iv_start3 is the third star, which is why the GET below expects "score":3.
        popup().findViewById(R.id.iv_start3).performClick();
        popup().findViewById(R.id.btn_sure).performClick();
        idleUntil(activity::isFinishing); // a posted rating closes the screen
        assertTrue(activity.isFinishing());

        // A second screen is opened because the first one is finishing. Its fl_comment list is
        // filled asynchronously, hence the wait for the text.
        View list = open().findViewById(R.id.fl_comment);
        idleUntil(() -> texts(list).contains("讲义很清楚"));
        assertTrue(texts(list).contains("讲义很清楚"));
        assertTrue(get(server.baseUrl(), "resourceDetail/evaluateList?resourceId=202&moduleId=2").contains("\"score\":3"));
    }

    @Test
    public void emptyRatingIsRefusedAndGuestIsAskedToLogIn() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        RecourseCommentActivity activity = open();
        rate(activity).performClick();
        popup().findViewById(R.id.btn_sure).performClick();
        assertNotNull(popup()); // refused: the popup stays open for the text
        // The list query shows that the refused rating never reached the server: the reply has no
        // "score" field at all.
        assertFalse(get(server.baseUrl(), "resourceDetail/evaluateList?resourceId=202&moduleId=2").contains("score"));

        // resetSession ends the sign-in, so the next screen is opened as a guest. The popup shown
        // then has a tv_sure button instead of btn_sure.
        resetSession();
        RecourseCommentActivity guest = open();
        rate(guest).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

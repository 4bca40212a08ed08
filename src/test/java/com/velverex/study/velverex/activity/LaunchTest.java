/*
 * Starts GuideActivity under Robolectric and checks where it sends the user. On a first run, it
 * shows the agreement panel: a checkbox gates the entry button, and two links open the protocol
 * pages. On later runs, it waits three seconds and then opens the home page as a guest, opens the
 * home page after a stored login succeeds, or opens the login page when the stored password is
 * refused. Later runs are set up by writing the "guideFirst" flag and, for logins, a stored
 * account into SPUtils.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.GuideViewModel;
import com.velverex.study.velverex.base.KIDIApplication;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/**
 * The program's start as the phone runs it: the manifest's KIDIApplication, then the launcher
 * GuideActivity, on a first run and on later runs (against the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends BackendTest {

    @Test
    public void firstRunShowsTheAgreementPanel() {
        // Confirms that the manifest's application class is the one running, so its start-up code
        // has run before the guide opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof KIDIApplication);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_agree).getVisibility());
        CheckBox box = activity.findViewById(R.id.cb);
        Button entry = activity.findViewById(R.id.btn_entry);
        // The entry button follows the checkbox both ways: checking enables it and unchecking
        // disables it again.
        box.setChecked(true);
        assertTrue(entry.isEnabled());
        box.setChecked(false);
        assertFalse(entry.isEnabled());

        // Each agreement link opens its own protocol page, checked by class name.
        activity.findViewById(R.id.tv_agreement1).performClick();
        assertEquals(ProtocolUserActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.tv_agreement2).performClick();
        assertEquals(ProtocolActivity.class.getName(), nextStarted());

        box.setChecked(true);
        entry.performClick();
        assertEquals(HomePagerActivity.class.getName(), nextStarted());
        // Entering finishes the guide and clears the first-run flag, so the next launch takes the
        // later-run path.
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("guideFirst", true));
    }

    @Test
    public void laterRunWithoutAccountEntersAsGuestAfterThreeSeconds() {
        SPUtils.getInstance().put("guideFirst", false);
        Robolectric.buildActivity(GuideActivity.class).setup();

        // After 2900 ms nothing has started; another 200 ms crosses the three-second mark, and
        // only then does the home page open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomePagerActivity.class.getName(), nextStarted());
        // No account is stored, so the guide sets no current user.
        assertNull(AppConfig.currentUser);
    }

    @Test
    public void laterRunWithStoredAccountLogsIn() throws Exception {
        assertEquals(HomePagerActivity.class.getName(), laterRunWith(BackendServer.TEST_PASSWORD));
        assertEquals(BackendServer.TEST_USER, AppConfig.currentUser.getUserName());
    }

    @Test
    public void laterRunWithWrongStoredPasswordOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), laterRunWith("wrong"));
    }

    /** Stores an account as an earlier login did, starts the guide and returns where it goes. */
    private String laterRunWith(String password) throws Exception {
        // A user with one shop is stored as JSON, in the form a login would leave it.
        UserBean.ShopsBean shop = new UserBean.ShopsBean();
        shop.setShopId("422");
        UserBean user = new UserBean();
        user.setShops(Collections.singletonList(shop));
        SPUtils.getInstance().put("guideFirst", false);
        SPUtils.getInstance().put(AppConfig.usernameKey, BackendServer.TEST_USER);
        // The stored password decides the outcome: the server accepts the test password and
        // refuses any other.
        SPUtils.getInstance().put(AppConfig.passwordKey, password);
        SPUtils.getInstance().put(AppConfig.userKey, new Gson().toJson(user));

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GuideViewModel viewModel = (GuideViewModel) activity.viewModel;
        // the login answer arrives on the main looper; the 3 s navigation waits for the clock
        idleUntil(() -> viewModel.loggedIn || ShadowToast.getLatestToast() != null);
        // Three seconds of main-looper time then cover the navigation delay before reading where
        // the guide went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextStarted();
    }
}

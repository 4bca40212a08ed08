/*
 * Drives LoginActivity with Robolectric against BackendTest's server. Each test fills the account
 * and password fields, presses the screen's one button, then waits for a toast or for the activity
 * to finish. A right password must open HomePagerActivity, set AppConfig.currentUser and save the
 * name, password, user and shop in SPUtils, and the password must never appear in a request
 * address. A wrong password must show the server's message. Empty fields are refused, and the
 * account is checked before the password.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.utils.ShopUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginBindingBase;

/** Logging in with account and password on LoginActivity, opened as MyFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {
    private LoginActivity activity;
    private LoginBindingBase binding;

    @Before
    public void open() {
        ShopUtils.setShop(ShopUtils.getShop()); // the start (GuideActivity) sets the shop
        // setup() runs the create, start and resume steps, so the form is laid out before any test
        // types into it.
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        binding = activity.binding;
    }

    private void submit(String account, String password) throws Exception {
        binding.etAccount.setText(account);
        binding.etPassword.setText(password);
        button(binding.getRoot()).performClick();
        // A login attempt ends in one of two ways: a toast (a refusal or a server message) or the
        // activity finishing after success. The wait therefore stops at whichever comes first.
        idleUntil(() -> ShadowToast.getLatestToast() != null || activity.isFinishing());
    }

    /** blankj's ToastUtils shows its text in a view of its own. */
    static String toastText() {
        // This assumes a toast was shown; with none, getLatestToast() gives null and the chained
        // calls throw a NullPointerException.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The login button: the screen's one Button. */
    private static View button(View view) {
        if (view instanceof Button) return view;
        // The loop runs only for ViewGroups, so a leaf that is not a Button gives null. The first
        // Button met in depth-first order is the one returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensHome() throws Exception {
        submit(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        assertEquals(HomePagerActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
        assertEquals(BackendServer.TEST_USER, AppConfig.currentUser.getUserName());
        assertEquals(BackendServer.TEST_USER, SPUtils.getInstance().getString(AppConfig.usernameKey));
        assertEquals(BackendServer.TEST_PASSWORD, SPUtils.getInstance().getString(AppConfig.passwordKey));
        assertTrue(SPUtils.getInstance().getString(AppConfig.userKey).contains(BackendServer.TEST_USER));
        // The saved shop is checked only for the id 422 that the seeded data use.
        assertTrue(SPUtils.getInstance().getString(AppConfig.shopKey).contains("422"));
        assertFalse(server.addresses.toString().contains(BackendServer.TEST_PASSWORD)); // sent in the body, not the address
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        submit(BackendServer.TEST_USER, "wrong");
        assertEquals("用户名或密码错误", toastText());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
        assertNull(AppConfig.currentUser);
    }

    @Test
    public void emptyAccountIsRefusedBeforeThePassword() throws Exception {
        submit("", "");
        assertEquals("请输入账号！", toastText());
        // With both fields empty, the account message comes first. Filling only the account then
        // shows that the password check comes after it.
        submit(BackendServer.TEST_USER, "");
        assertEquals("请输入密码！", toastText());
        assertFalse(activity.isFinishing());
    }
}

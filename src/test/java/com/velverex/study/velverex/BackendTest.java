package com.velverex.study.velverex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.utils.ShopUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app against the backend stand-in: one server per test class on a
 * free loopback port, the app's base-URL setting pointed at it, the app's static session reset
 * after each test.
 */
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(AppConfig.CODE_SUCCESS).start();
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    @After
    public void resetSession() {
        // blankj's SPUtils keeps its preferences in a static map, across Robolectric's applications
        SPUtils.getInstance().clear();
        AppConfig.currentUser = null;
        AppConfig.currentShop = null;
    }

    /** Signs in through the app's login call and keeps the user and shop as a login does. */
    protected static UserBean signIn(String userName, String password) {
        BasicResponse<UserBean> response = RetrofitClient.getInstance().create(ApiService.class)
                .login(userName, password, "test-device", DMD5.doubleMD5(userName + password + AppConfig.keySeed))
                .blockingFirst();
        UserBean user = response.getObj();
        AppConfig.currentUser = user;
        SPUtils.getInstance().put(AppConfig.userKey, new Gson().toJson(user));
        ShopUtils.setShop(user.getShops().get(0));
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 5 s. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity started, or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}

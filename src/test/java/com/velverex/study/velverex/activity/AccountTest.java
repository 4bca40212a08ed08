package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ChangePhoneByPhoneBinding;

/** The account jobs: agreements and about, forgot password, security, WeChat, settings, organisations. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    private static final String STUDENT_PHONE = "13800000001";

    /** Whether the stand-in accepts this login (its answer, not the app's state). */
    private static boolean canLogin(String user, String password) {
        try {
            BasicResponse<?> r = RetrofitClient.getInstance().create(ApiService.class)
                    .login(user, password, "test-device", DMD5.doubleMD5(user + password + AppConfig.keySeed)).blockingFirst();
            return AppConfig.defaultPin.equals(r.getCode());
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Test
    public void aboutOpensBothAgreements() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup root = (ViewGroup) about.binding.getRoot();
        root.getChildAt(1).performClick();
        assertEquals(ProtocolActivity.class.getName(), nextStarted());
        root.getChildAt(2).performClick();
        assertEquals(ProtocolUserActivity.class.getName(), nextStarted());

        ProtocolUserActivity user = Robolectric.buildActivity(ProtocolUserActivity.class).setup().get();
        WebView page = user.findViewById(R.id.wv_protocol_user);
        assertEquals(server.baseUrl() + ProtocolUserActivity.USER_PROTOCOL_PATH, shadowOf(page).getLastLoadedUrl());
        user.findViewById(R.id.iv_protocol_close).performClick();
        assertTrue(user.isFinishing());
        root.getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    /** Opens the forgot-password screen as LoginActivity does and asks for a code for the phone. */
    private ChangePhoneByPhoneActivity findPassword(String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneByPhoneActivity.class).putExtra("findPassword", true);
        ChangePhoneByPhoneActivity activity = Robolectric.buildActivity(ChangePhoneByPhoneActivity.class, intent).setup().get();
        ChangePhoneByPhoneBinding b = activity.binding;
        assertEquals("找回密码", b.actionText.getText().toString());
        b.phoneEdit.setText(phone);
        b.getCodeButton.performClick();
        idleUntil(() -> b.getCodeButton.getText().toString().startsWith("重新发送"));
        return activity;
    }

    @Test
    public void forgotPasswordSetsANewPasswordBySmsCode() throws Exception {
        ChangePhoneByPhoneActivity activity = findPassword(STUDENT_PHONE);
        ChangePhoneByPhoneBinding b = activity.binding;
        String code = server.smsCode(STUDENT_PHONE);
        // the countdown keeps the button from sending again until it ends
        b.getCodeButton.performClick();
        assertEquals(code, server.smsCode(STUDENT_PHONE));
        b.codeEdit.setText(code);
        b.submitButton.performClick();
        idleUntil(() -> b.codeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.phoneLayout.getVisibility());

        b.inputEdit.setText("abc");
        b.hintText.performClick();
        assertEquals("密码为数字加字母且长度不小于6!", ShadowToast.getTextOfLatestToast());
        b.inputEdit.setText("abc12345");
        b.hintText.performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(canLogin("student", "abc12345"));
        assertFalse(canLogin("student", "123456"));
    }

    @Test
    public void forgotPasswordRefusesAWrongCodeAndCountsDown() throws Exception {
        ChangePhoneByPhoneBinding b = findPassword("13800000002").binding;
        String code = server.smsCode("13800000002");
        b.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        b.submitButton.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.VISIBLE, b.phoneLayout.getVisibility());
        assertEquals(View.GONE, b.codeLayout.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", b.getCodeButton.getText().toString());
        b.codeEdit.setText("");
        b.submitButton.performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
    }
}

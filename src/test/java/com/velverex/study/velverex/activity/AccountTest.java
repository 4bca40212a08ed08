/*
 * Exercises the app's account screens against the BackendServer that BackendTest starts. It builds
 * activities under Robolectric, fills their views, clicks, then checks toasts, popups, started
 * activities, AppConfig's session fields and SPUtils. Views are mostly found by their shown text
 * through views and withText, which walk the view tree. Server-side effects are checked by calling
 * the API directly (canLogin, stored, boundTo) and through server.smsCode, while server.addresses
 * confirms that new passwords never appear in a request address. signIn or security set up a
 * session first; tests that need a second user call resetSession between the two.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.utils.ShopUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import unnamed.ChangePhoneByPhoneBinding;

/** The account jobs: agreements and about, forgot password, security, WeChat, settings, organisations. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {
    /**
     * The phone used in the forgot-password test; canLogin("student", ...) there shows a new
     * password set through this phone reaches the student account.
     */
    private static final String STUDENT_PHONE = "13800000001";

    /** Whether the stand-in accepts this login (its answer, not the app's state). */
    private static boolean canLogin(String user, String password) {
        try {
            // Builds the same signed login request as signIn, with doubleMD5 over user, password
            // and keySeed, and blocks for the first answer without touching AppConfig or SPUtils.
            BasicResponse<?> r = RetrofitClient.getInstance().create(ApiService.class)
                    .login(user, password, "test-device", DMD5.doubleMD5(user + password + AppConfig.keySeed)).blockingFirst();
            // Only the success code counts, so a refused login returns false.
            return AppConfig.CODE_SUCCESS.equals(r.getCode());
        } catch (RuntimeException e) {
            // Any runtime failure of the call also counts as a refusal.
            return false;
        }
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Pre-order walk: root is tested before its children, and children in index order, so the
        // list follows layout order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The (last) visible view with this text under root. */
    private static View withText(View root, String text) {
        View found = null;
        // Each match overwrites the previous one, so the last visible match in layout order wins;
        // hidden matches are skipped.
        for (TextView v : views(root, TextView.class)) if (text.equals(v.getText().toString()) && visible(v, root)) found = v;
        return found;
    }

    private static boolean visible(View v, View root) {
        // Walks from v up to root through the parents; v must lie under root, and root's own
        // visibility is not checked.
        for (; v != root; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    /** The text of the latest toast (blankj's toasts carry it in their own view). */
    private static String toast() {
        // When a toast exists but the shadow has no text for it, it is one with its own view.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<TextView> texts = views(ShadowToast.getLatestToast().getView(), TextView.class);
        // In that case the first TextView of that view is taken, or null if it has none.
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    /** The content of the popup shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup counts as none, so idleUntil(() -> popup() != null) waits for one that
        // is actually showing.
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** Signs in as a login does (the password stored too) and opens the security screen. */
    private static SecurityActivity security(String user, String password) throws Exception {
        signIn(user, password);
        // signIn does not store the password, so it is put here as a login would.
        SPUtils.getInstance().put(AppConfig.passwordKey, password);
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        // Waits for thirdBinding to be filled, so tests that read the WeChat row's bound state see
        // the loaded value.
        idleUntil(() -> activity.viewModel.thirdBinding.get() != null);
        return activity;
    }

    @Test
    public void changePasswordNeedsTheOldOneAndForcesANewLogin() throws Exception {
        // The click goes to the label's parent, the whole 修改密码 row.
        View row = withText(security("teacher", "123456").binding.getRoot(), "修改密码");
        ((View) row.getParent()).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View root = activity.binding.getRoot();
        // In layout order, edit 0 is the old password and edit 1 the new one.
        List<EditText> edits = views(root, EditText.class);
        edits.get(0).setText("wrong1");
        edits.get(1).setText("abc12345");
        withText(root, "确认修改").performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The wrong old password is refused by the server, and the refusal arrives through
        // toast().
        assertEquals("原密码错误", toast());
        edits.get(0).setText("123456");
        edits.get(1).setText("abcdef");
        withText(root, "确认修改").performClick();
        // "abcdef" has no digit, so it is refused before any request is sent; no wait is needed
        // and the plain shadow text is read.
        assertEquals("新密码为数字加字母且长度不小于6!", ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the password on the server.
        assertTrue(canLogin("teacher", "123456"));

        edits.get(1).setText("abc12345");
        withText(root, "确认修改").performClick();
        // Success shows a popup that asks for a new login.
        idleUntil(() -> popup() != null);
        assertEquals("修改成功，请重新登录!", ((TextView) withText(popup(), "修改成功，请重新登录!")).getText().toString());
        withText(popup(), "确定").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // Confirming clears the stored user and opens LoginActivity.
        assertEquals("", SPUtils.getInstance().getString(AppConfig.userKey, ""));
        assertTrue(canLogin("teacher", "abc12345"));
        assertFalse(canLogin("teacher", "123456"));
        assertFalse(server.addresses.toString().contains("abc12345")); // sent in the body, not the address
    }

    @Test
    public void changePhoneBySmsVerifiesTheOldThenTheNewPhone() throws Exception {
        SecurityActivity security = security("manager", "123456");
        ((View) withText(security.binding.getRoot(), "手机号").getParent()).performClick();
        withText(popup(), "通过手机验证码修改").performClick();
        assertEquals(ChangePhoneByPhoneActivity.class.getName(), nextStarted());
        ChangePhoneByPhoneActivity activity = Robolectric.buildActivity(ChangePhoneByPhoneActivity.class).setup().get();
        ChangePhoneByPhoneBinding b = activity.binding;
        // The first phase checks the current phone by SMS code; the server records each code it
        // sends, and the test reads it from there.
        b.phoneEdit.setText("13800000004");
        b.getCodeButton.performClick();
        idleUntil(() -> server.smsCode("13800000004") != null);
        b.codeEdit.setText(server.smsCode("13800000004"));
        b.submitButton.performClick();
        // The second phase shows once passwordLayout is visible.
        idleUntil(() -> b.passwordLayout.getVisibility() == View.VISIBLE);
        assertEquals("当前手机号:13800000004", b.tipText.getText().toString());

        String phone = "13900000004";
        // Seven digits, refused with a toast before any code is sent.
        b.newPhoneEdit.setText("1390000");
        b.descriptionText.performClick();
        assertEquals("请输入正确的手机号!", toast());
        b.newPhoneEdit.setText(phone);
        // With a valid number this click leads to a code for it and a label starting with 重新发送
        // (resend).
        b.descriptionText.performClick();
        idleUntil(() -> server.smsCode(phone) != null && b.descriptionText.getText().toString().startsWith("重新发送"));
        b.confirmEdit.setText(server.smsCode(phone));
        // Submits the new phone's code; the screen finishes on success.
        b.errorText.performClick();
        idleUntil(activity::isFinishing);
        assertEquals(phone, AppConfig.currentUser.getCellPhone()); // this path sends the stand-in no editUser
    }

    @Test
    public void changePhoneByPasswordChecksPasswordAndSmsCode() throws Exception {
        SecurityActivity security = security(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        ((View) withText(security.binding.getRoot(), "手机号").getParent()).performClick();
        withText(popup(), "通过登录密码修改").performClick();
        assertEquals(ChangePhoneByPasswordActivity.class.getName(), nextStarted());
        ChangePhoneByPasswordActivity activity = Robolectric.buildActivity(ChangePhoneByPasswordActivity.class).setup().get();
        unnamed.ActivityChangePhoneByPasswordBinding b = activity.binding;
        // The 下一步 (next) button is looked up inside passwordRow, since another row also has
        // buttons.
        View next = withText(b.passwordRow, "下一步");
        b.passwordInput.setText("wrong1");
        next.performClick();
        // After the server refuses the password the screen stays on the password step.
        idleUntil(() -> "密码错误".equals(toast()));
        assertEquals("密码错误", toast());
        assertEquals(View.VISIBLE, b.passwordRow.getVisibility());
        b.passwordInput.setText(BackendServer.TEST_PASSWORD);
        next.performClick();
        idleUntil(() -> b.phoneRow.getVisibility() == View.VISIBLE);

        String phone = "13900000009";
        // codeInput takes the new phone number here; submitting asks for its code, and the label
        // gains "(" while counting down.
        b.codeInput.setText(phone);
        b.submitButton.performClick();
        idleUntil(() -> server.smsCode(phone) != null && b.submitButton.getText().toString().contains("("));
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        b.phoneInput.setText("000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        withText(b.phoneRow, "确定").performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // A wrong code leaves the screen open.
        assertFalse(activity.isFinishing());
        b.phoneInput.setText(server.smsCode(phone));
        withText(b.phoneRow, "确定").performClick();
        idleUntil(activity::isFinishing);
        assertEquals(phone, AppConfig.currentUser.getCellPhone());
        // The server now accepts the new phone as a login name with the unchanged password.
        assertTrue(canLogin(phone, BackendServer.TEST_PASSWORD)); // the stand-in logs in by phone too
        assertFalse(server.addresses.toString().contains(BackendServer.TEST_PASSWORD));
    }

    @After
    public void noWechatAccount() {
        // Clears the openid after each test so no later test inherits one set here.
        System.clearProperty(UMShareAPI.OPENID_PROPERTY);
    }

    /** The user the stand-in finds bound to a WeChat openid, or null. */
    private static UserBean boundTo(String openid) {
        // Asks the server whether this openid is bound: the second argument is 0, and the
        // signature is doubleMD5("0" + openid + keySeed) to match it; the answer's obj is the
        // bound user or null.
        return RetrofitClient.getInstance().create(ApiService.class)
                .addthirdUser(openid, 0, null, null, 2, DMD5.doubleMD5("0" + openid + AppConfig.keySeed)).blockingFirst().getObj();
    }

    @Test
    public void securityBindsAndUnbindsWechat() throws Exception {
        SecurityActivity activity = security(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        View row = (View) withText(activity.binding.getRoot(), "微信").getParent();
        assertEquals("未绑定", activity.binding.content.getText().toString());
        // With no openid set, the bind attempt fails with a toast that starts with 失败.
        row.performClick(); // no WeChat account on this phone
        assertTrue(toast().startsWith("失败"));

        System.setProperty(UMShareAPI.OPENID_PROPERTY, "wx-openid-tester");
        // With an openid set, the same click binds it to the signed-in user.
        row.performClick();
        idleUntil(() -> "已绑定".equals(activity.binding.content.getText().toString()));
        assertEquals("已绑定", activity.binding.content.getText().toString());
        assertEquals(BackendServer.TEST_USER, boundTo("wx-openid-tester").getUserName());

        row.performClick();
        // Unbinding asks for confirmation in a popup first.
        withText(popup(), "确定").performClick();
        idleUntil(() -> "未绑定".equals(activity.binding.content.getText().toString()));
        assertEquals("未绑定", activity.binding.content.getText().toString());
        assertNull(boundTo("wx-openid-tester"));
    }

    @Test
    public void wechatLoginSignsInTheBoundUserOrBindsAnAccount() throws Exception {
        ShopUtils.getShop();
        System.setProperty(UMShareAPI.OPENID_PROPERTY, "wx-openid-student");
        // This openid is bound to the student account, so the command signs that user in and opens
        // the home page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewModel.wechatCommand.execute();
        idleUntil(() -> AppConfig.currentUser != null);
        assertEquals("student", AppConfig.currentUser.getUserName());
        assertEquals(HomePagerActivity.class.getName(), nextStarted());

        AppConfig.currentUser = null;
        System.setProperty(UMShareAPI.OPENID_PROPERTY, "wx-openid-new");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.viewModel.wechatCommand.execute();
        // An unbound openid instead starts a LoginActivity with the bindingUser extra.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent binding = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(binding.getBooleanExtra("bindingUser", false));
        // The login screen is rebuilt from that intent so it runs in binding mode.
        login = Robolectric.buildActivity(LoginActivity.class, binding).setup().get();
        login.viewModel.account.set(BackendServer.TEST_USER);
        login.viewModel.password.set("wrong1");
        login.viewModel.loginCommand.execute();
        idleUntil(() -> toast() != null);
        // A wrong password must not bind the openid.
        assertEquals("用户名或密码错误", toast());
        assertNull(boundTo("wx-openid-new"));
        login.viewModel.password.set(BackendServer.TEST_PASSWORD);
        login.viewModel.loginCommand.execute();
        idleUntil(() -> AppConfig.currentUser != null);
        assertEquals(HomePagerActivity.class.getName(), nextStarted());
        // A correct login signs in and binds the new openid to that account.
        assertEquals(BackendServer.TEST_USER, boundTo("wx-openid-new").getUserName());
        assertFalse(server.addresses.toString().contains(BackendServer.TEST_PASSWORD));
    }

    /** The user as the stand-in's login returns it. */
    private static UserBean stored(String user, String password) {
        return RetrofitClient.getInstance().create(ApiService.class)
                .login(user, password, "test-device", DMD5.doubleMD5(user + password + AppConfig.keySeed)).blockingFirst().getObj();
    }

    @Test
    public void settingsChangeNickAndAvatarThenLogOut() throws Exception {
        signIn("manager", "123456");
        // Stored so the logout check at the end can see it cleared.
        SPUtils.getInstance().put(AppConfig.usernameKey, "manager");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = activity.binding.getRoot();
        assertEquals("管理员", activity.binding.nameText.getText().toString());

        ((View) withText(root, "昵称").getParent()).performClick();
        ((EditText) popup().findViewById(R.id.et_nick)).setText("");
        popup().findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> toast() != null);
        assertEquals("昵称不能为空", toast());
        ((View) withText(root, "昵称").getParent()).performClick();
        ((EditText) popup().findViewById(R.id.et_nick)).setText("校长");
        popup().findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> "校长".equals(AppConfig.currentUser.getNick()));
        // The new nickname reached the server as well as AppConfig.currentUser.
        assertEquals("校长", stored("manager", "123456").getNick());

        ((View) withText(root, "头像").getParent()).performClick();
        popup().findViewById(R.id.tv_choose_pic).performClick();
        // The picker was started for a result; its request intent is needed to answer it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), "me.png");
        // A small file with PNG-like bytes is enough; only its name is checked later.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload has finished once the photo URL contains upload-.
        idleUntil(() -> AppConfig.currentUser.getPhoto().contains("upload-"));
        String url = stored("manager", "123456").getPhoto();
        assertEquals(url, AppConfig.currentUser.getPhoto());
        // The stored URL comes from the server and keeps the file's name.
        assertTrue(url.startsWith(server.baseUrl()) && url.endsWith("me.png"));

        withText(root, "退出登录").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout opens LoginActivity with out=true, clears the session user and stored user name,
        // and finishes settings.
        assertTrue(next.getBooleanExtra("out", false));
        assertNull(AppConfig.currentUser);
        assertEquals("", SPUtils.getInstance().getString(AppConfig.usernameKey, ""));
        assertTrue(activity.isFinishing());
    }

    /** Opens the organisation switch as the home page does and searches for a shop name. */
    private static OrganizationActivity2 searchOrganisations(String query) throws Exception {
        OrganizationActivity2 activity = Robolectric.buildActivity(OrganizationActivity2.class).setup().get();
        // The list loads from the server; group 0 is always 我的机构 (my organisations).
        idleUntil(() -> activity.organizationAdapter.getGroupCount() > 0);
        assertEquals("我的机构", activity.organizationAdapter.getGroupData().get(0));
        // Setting the search text filters the groups.
        activity.binding.searchInput.setText(query);
        return activity;
    }

    @Test
    public void organisationSwitchKeepsPermittedShopsAndSendsOthersToLogin() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        OrganizationActivity2 activity = searchOrganisations("北山");
        assertEquals(2, activity.organizationAdapter.getGroupCount()); // my shop, then the one match
        assertEquals("学校", activity.organizationAdapter.getGroupData().get(1));
        // Flat positions count headers and children: 0 is the 我的机构 header, 1 its one shop, 2 the
        // 学校 header and 3 the match, assuming both groups are expanded.
        activity.binding.organizationList.performItemClick(null, 3, 0); // the match under "学校"
        // This user is allowed in shop 423, so it becomes current, is saved to SPUtils, and the
        // screen closes.
        assertEquals("423", AppConfig.currentShop.getShopId());
        assertTrue(SPUtils.getInstance().getString(AppConfig.shopKey).contains("\"423\""));
        assertTrue(activity.isFinishing());

        // Clears the first user's session before signing in as the teacher.
        resetSession();
        signIn("teacher", "123456");
        activity = searchOrganisations("北山");
        activity.binding.organizationList.performItemClick(null, 3, 0);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The teacher is not allowed in that shop, so LoginActivity opens with the chosen shop as
        // an extra.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("shop").contains("北山实验学校"));
        // The current shop stays the teacher's own shop, 422.
        assertEquals("422", AppConfig.currentShop.getShopId());
    }

    /** A teacher (whose home shows 机构) searches a school there, taps it and logs in as user on the login screen it opens. */
    private static HomePagerActivity logInForSchool(String query, String user, String password) throws Exception {
        signIn("teacher", "123456");
        HomePagerActivity home = Robolectric.buildActivity(HomePagerActivity.class).setup().get();
        // The home page opens the school search through its 机构 entry; that intent is used to build
        // the next screen.
        withText(home.getWindow().getDecorView(), "机构").performClick();
        OrganizationActivity2 schools = Robolectric.buildActivity(OrganizationActivity2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idleUntil(() -> schools.organizationAdapter.getGroupCount() > 0);
        schools.binding.searchInput.setText(query);
        schools.binding.organizationList.performItemClick(null, 3, 0); // the match under "学校"
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        login.binding.etAccount.setText(user);
        login.binding.etPassword.setText(password);
        // The first Button in layout order is the login button.
        views(login.binding.getRoot(), Button.class).get(0).performClick();
        idleUntil(login::isFinishing);
        // The home page is built from the intent the login started.
        return Robolectric.buildActivity(HomePagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loggingInForAChosenSchoolOpensItsHomeWhereTheUserIsAllowed() throws Exception {
        HomePagerActivity home = logInForSchool("北山", BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        // TEST_USER is allowed in the chosen school, so its home shows that school and stores shop
        // 423.
        assertNotNull(withText(home.getWindow().getDecorView(), "北山实验学校"));
        assertTrue(SPUtils.getInstance().getString(AppConfig.shopKey).contains("\"423\""));

        resetSession();
        home = logInForSchool("北山", "student", "123456"); // not allowed there: the user's first school
        // The student is not allowed there, so the home falls back to the user's first school,
        // 422.
        assertNotNull(withText(home.getWindow().getDecorView(), "样例书苑网课中心"));
        assertTrue(SPUtils.getInstance().getString(AppConfig.shopKey).contains("\"422\""));
    }

    @Test
    public void schoolListGroupsShopsUnderTheirLetterAndOpensLogin() throws Exception {
        // The shop is read before the list screen is built, as in the WeChat login test.
        ShopUtils.getShop();
        OrganizationActivity activity = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        idleUntil(() -> !activity.viewModel.observableItems.isEmpty());
        List<String> names = new ArrayList<>();
        for (com.velverex.study.velverex.activity.viewmodel.ShopItemViewModel item : activity.viewModel.items) {
            names.add(item.shop.get().getShopName());
        }
        // 26 letter headers plus 5 shops gives 31 entries.
        assertEquals(26 + 5, names.size()); // the letters and every shop of the stand-in
        // B is followed by its one shop and then directly by C.
        assertEquals("北山实验学校", names.get(names.indexOf("B") + 1));
        assertEquals("C", names.get(names.indexOf("B") + 2));
        // If Y is at index i, its shops fill i+1 to i+4 and Z lands at i+5.
        assertEquals(names.indexOf("Y") + 5, names.indexOf("Z")); // four shops start with Y

        // Selecting a shop sets it as current and opens LoginActivity with the shop as JSON in the
        // shop extra.
        activity.viewModel.items.get(names.indexOf("B") + 1).selectCommand.execute();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("shop").contains("\"shopId\":\"423\""));
        assertEquals("423", AppConfig.currentShop.getShopId());
    }

    @Test
    public void aboutOpensBothAgreements() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup root = (ViewGroup) about.binding.getRoot();
        // In the root's child order, 1 and 2 are the two agreements and 0 is the back control.
        root.getChildAt(1).performClick();
        assertEquals(ProtocolActivity.class.getName(), nextStarted());
        root.getChildAt(2).performClick();
        assertEquals(ProtocolUserActivity.class.getName(), nextStarted());

        ProtocolUserActivity user = Robolectric.buildActivity(ProtocolUserActivity.class).setup().get();
        WebView page = user.findViewById(R.id.wv_protocol_user);
        assertEquals(server.baseUrl() + ProtocolUserActivity.USER_PROTOCOL_PATH, shadowOf(page).getLastLoadedUrl());
        // The loaded URL is also fetched over HTTP to prove the server serves that page.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        // The \A delimiter makes Scanner return the whole body as one token.
        assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<title>用户协议</title>"));
        user.findViewById(R.id.iv_protocol_close).performClick();
        assertTrue(user.isFinishing());
        // The back control closes the about screen.
        root.getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    /** Opens the forgot-password screen as LoginActivity does and asks for a code for the phone. */
    private ChangePhoneByPhoneActivity findPassword(String phone) throws Exception {
        // The findPassword extra switches this screen to its 找回密码 (find password) mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneByPhoneActivity.class).putExtra("findPassword", true);
        ChangePhoneByPhoneActivity activity = Robolectric.buildActivity(ChangePhoneByPhoneActivity.class, intent).setup().get();
        ChangePhoneByPhoneBinding b = activity.binding;
        assertEquals("找回密码", b.actionText.getText().toString());
        b.phoneEdit.setText(phone);
        b.getCodeButton.performClick();
        // The label starting with 重新发送 shows that the code was sent and the countdown is running.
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
        // The same code as before shows that no new code was issued.
        assertEquals(code, server.smsCode(STUDENT_PHONE));
        b.codeEdit.setText(code);
        b.submitButton.performClick();
        // A correct code swaps the phone step for the password step.
        idleUntil(() -> b.codeLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.phoneLayout.getVisibility());

        b.inputEdit.setText("abc");
        b.hintText.performClick();
        // "abc" is refused locally, so the shadow text is read at once.
        assertEquals("密码为数字加字母且长度不小于6!", ShadowToast.getTextOfLatestToast());
        b.inputEdit.setText("abc12345");
        b.hintText.performClick();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The new password works on the server and the old one no longer does.
        assertTrue(canLogin("student", "abc12345"));
        assertFalse(canLogin("student", "123456"));
        assertFalse(server.addresses.toString().contains("abc12345"));
    }

    @Test
    public void forgotPasswordRefusesAWrongCodeAndCountsDown() throws Exception {
        ChangePhoneByPhoneBinding b = findPassword("13800000002").binding;
        String code = server.smsCode("13800000002");
        // Picks a code sure to differ from the sent one.
        b.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        b.submitButton.performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        // After a wrong code the phone step stays and the password step stays hidden.
        assertEquals(View.VISIBLE, b.phoneLayout.getVisibility());
        assertEquals(View.GONE, b.codeLayout.getVisibility());

        // 61 seconds of looper time runs the countdown out, so the label returns to 发送验证码 (send
        // code).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", b.getCodeButton.getText().toString());
        b.codeEdit.setText("");
        b.submitButton.performClick();
        // An empty code is refused locally with its own toast.
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
    }
}

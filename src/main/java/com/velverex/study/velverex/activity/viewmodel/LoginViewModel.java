/*
 * Drives the login screen: the account and password fields feed a signed login request, and
 * third-party routes set thirdPartyType, 0 from the WeChat path and 1 from the QQ path, before
 * addthirdUser or thirdLogin. canLogin, given a user bean, decides whether the chosen shop needs
 * an isManager check first. changeShopSuccess then stores the user and credentials, sets the shop,
 * and either finishes or opens HomePagerActivity. Each request is bound to the lifecycle and
 * scheduler transformers and reports to an observer built with this view model. onCreate refills
 * the fields from saved credentials.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.HomePagerActivity;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.utils.ShopUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class LoginViewModel extends BaseViewModel {
    public ReplyCommand loginCommand = new ReplyCommand(new LoginSubmit(this));
    public ReplyCommand backCommand = new ReplyCommand(new LoginFindPasswordAction(this));
    public ReplyCommand registerCommand = new ReplyCommand(new LoginPasswordToggle(this));
    public ReplyCommand forgetCommand = new ReplyCommand(new LoginPasswordVisibleAction(this));
    public ReplyCommand wechatCommand = new ReplyCommand(new LoginWechatAction(this));
    public ReplyCommand qqCommand = new ReplyCommand(new LoginQqAction(this));
    public ReplyCommand thirdLoginCommand = new ReplyCommand(new LoginNoOp(this));
    public ObservableBoolean thirdLoginReady = new ObservableBoolean(false);
    /**
     * Sent by addthirdUser and thirdLogin, and part of the addthirdUser signature; thirdLoginData
     * can set it to any value.
     */
    int thirdPartyType = 0;
    public ObservableField<String> account = new ObservableField<>("");
    //登录密码
    public ObservableField<String> password = new ObservableField<>("");
    //第三方登录OpenID
    String thirdOpenId;
    public ObservableField<String> extraInfo = new ObservableField<>("");
    public ObservableField<Boolean> agreed = new ObservableField<>(false);
    public LoginState state = new LoginState();
    //是否登录后关掉页面
    boolean loginToFinish;
    boolean logOut;
    /**
     * Set through setShopsBean. When it is null, canLogin compares against AppConfig.currentShop
     * and changeShopSuccess falls back to the user's first shop.
     */
    UserBean.ShopsBean selectedShop;

    /**
     * Built once and passed to every WeChat platform-info request.
     */
    UMAuthListener wechatAuthListener = new ThirdLoginAuthListener(this);

    public class LoginState {
        public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    }

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    private void forgetPassword() {
        Log.w("tag", "忘记密码");
    }

    /**
     * Shows progress before the request starts. The signature is account, password and keySeed;
     * for example, "amy" and "123" give doubleMD5("amy123" + keySeed).
     */
    final void login() {
        showProgress();
        String deviceId = AppConfig.getDeviceId(getApplication());
        LogUtils.w("``````device_id : " + deviceId);
        String sign = DMD5.doubleMD5(account.get() + password.get() + AppConfig.keySeed);
        RetrofitClient.getInstance().create(ApiService.class).login(account.get(), password.get(), deviceId, sign)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LoginObserver(this));
    }

    /**
     * Only records type 1 and logs; no request is started here.
     */
    final void loginByQQ() {
        thirdPartyType = 1;
        Log.w("tag", "QQ登录");
    }

    /**
     * Requests WEIXIN platform info through UMShareAPI on the top activity; the answer goes to
     * wechatAuthListener.
     */
    final void loginByWecaht() {
        thirdPartyType = 0;
        Log.w("tag", "微信登录");
        Activity activity = ActivityUtils.getTopActivity();
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, wechatAuthListener);
    }

    /**
     * Expects the user to have at least one shop, because get(0) throws on an empty list. If the
     * first shop's id equals the chosen shop's id, login completes at once; otherwise isManager
     * checks the shop first.
     */
    final void canLogin(UserBean userBean) {
        ShopUtils.getShop();
        // fall back to the current shop when none was selected
        UserBean.ShopsBean shop = selectedShop;
        if (shop == null) {
            shop = AppConfig.currentShop;
        }
        boolean isFirstShop = userBean.getShops().get(0).getShopId().equals(shop.getShopId());
        if (isFirstShop) {
            changeShopSuccess(userBean);
        } else {
            isManager(shop, userBean.getUserName(), userBean);
        }
    }

    /**
     * The signature here covers only keySeed.
     */
    public void isParentOrg(String parentOrgId, String childOrgId, UserBean userBean) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.isParentOrg(parentOrgId, childOrgId, userBean.getId(), DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LoginParentOrgObserver(this, userBean));
    }

    /**
     * The user is stored and everything is marked for refresh before the shop is set. The page
     * only finishes when loginToFinish is set and permitShops contains shopType; otherwise the
     * main page opens and every older activity closes.
     */
    final void changeShopSuccess(UserBean userBean) {
        setUserData(userBean);
        AppConfig.refreshBean.setAll2Refresh();
        if (selectedShop != null) {
            ShopUtils.setShop(selectedShop);
        }
        if (loginToFinish && userBean.getPermitShops().contains(AppConfig.shopType)) {
            ShopUtils.setShop(selectedShop != null ? selectedShop : userBean.getShops().get(0));
            finish();
        } else {
            ShopUtils.setShop(selectedShop != null ? selectedShop : userBean.getShops().get(0));
            go2Main();
            finish();
            ActivityUtils.finishAllActivitiesExceptNewest();
        }
    }

    private void go2Main() {
        startActivity(HomePagerActivity.class);
    }

    /**
     * The signature is userName plus keySeed, and the observer receives both the user and the
     * shop.
     */
    public void isManager(UserBean.ShopsBean shop, String userName, UserBean userBean) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.isManager(shop.getShopId(), userName, DMD5.doubleMD5(userName + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LoginShopObserver(this, userBean, shop));
    }

    /**
     * Keeps the user as JSON along with the typed account and password; onCreate reads the last
     * two back.
     */
    private void setUserData(UserBean userBean) {
        AppConfig.currentUser = userBean;
        String userBeanStr = new Gson().toJson(userBean);
        SPUtils.getInstance().put(AppConfig.userKey, userBeanStr);
        SPUtils.getInstance().put(AppConfig.usernameKey, account.get());
        SPUtils.getInstance().put(AppConfig.passwordKey, password.get());
    }

    /**
     * The leading empty string turns the type into text; for example, type 0 and openId "abc" sign
     * "0abc" + keySeed. The constant 2 is also sent.
     */
    public void addthirdUser(String openId, String nickName, String avatar) {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.addthirdUser(openId, thirdPartyType, nickName, avatar, 2, DMD5.doubleMD5("" + thirdPartyType + openId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LoginBindObserver(this, openId));
    }

    /**
     * Signed the same way as login, but it also sends the stored openId and type.
     */
    public void thirdLogin() {
        ApiService service = RetrofitClient.getInstance().create(ApiService.class);
        service.thirdLogin(account.get(), password.get(), thirdOpenId, thirdPartyType, 2, DMD5.doubleMD5(account.get() + password.get() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LoginResponseObserver(this));
    }

    /**
     * Raising thirdLoginReady lets bound views react once both values are in place.
     */
    public void thirdLoginData(int type, String openId) {
        thirdPartyType = type;
        thirdOpenId = openId;
        thirdLoginReady.set(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //从本地取出密码
        String username = SPUtils.getInstance().getString(AppConfig.usernameKey, "");
        String password = SPUtils.getInstance().getString(AppConfig.passwordKey, "");
        // The fields are refilled only when both saved values are non-empty, so a half-saved pair
        // leaves them blank.
        if (!"".equals(username) && !"".equals(password)) {
            account.set(username);
            this.password.set(password);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setLogin2Finish(boolean loginToFinish) {
        this.loginToFinish = loginToFinish;
    }

    public void setOut(boolean logOut) {
        this.logOut = logOut;
    }

    public void setShopsBean(UserBean.ShopsBean shopsBean) {
        this.selectedShop = shopsBean;
    }
}

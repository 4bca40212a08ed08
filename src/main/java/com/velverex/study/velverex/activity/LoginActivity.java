/*
 * Login screen whose intent extras decide where leaving it leads. initViewObservable copies the
 * extras into the view model: the finish-after-login flag, the out flag, an optional shop passed
 * as JSON whose logo replaces the current shop's logo, and third-party login data when bindingUser
 * is set. Pressing back runs outLogin. It either returns home, switches to the passed shop after
 * stashing the current user and shop, or simply finishes.
 */
package com.velverex.study.velverex.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LoginViewModel;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.ShopUtils;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.LoginBindingBase;

public class LoginActivity extends BaseActivity<LoginBindingBase, LoginViewModel> {
    /**
     * Set from the "out" extra. When true, leaving always goes to HomePagerActivity.
     */
    boolean out = false;
    boolean bindingUser = false;
    /**
     * Shop parsed from the "shop" extra. It stays null when no shop was given, and then outLogin
     * only finishes.
     */
    private UserBean.ShopsBean shopsBean;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void initViewObservable() {
        Bundle bundle = getIntent().getExtras();
        // Starts with the current shop's logo, which a shop extra overwrites below.
        viewModel.extraInfo.set(AppConfig.currentShop.getLogo());
        if (AppConfig.isTestServer) {
            viewModel.password.set("TEST_PASSWORD_PLACEHOLDER");
        }
        if (bundle != null) {
            viewModel.setLogin2Finish(bundle.getBoolean("Login2Finish", false));
            out = bundle.getBoolean("out", false);
            viewModel.setOut(out);
            if (bundle.getString("shop", "") != null && !"".equals(bundle.getString("shop", ""))) {
                Type mType = new LoginShopsAdapter(this).getType();
                shopsBean = new Gson().fromJson(bundle.getString("shop"), mType);
                viewModel.setShopsBean(shopsBean);
                viewModel.extraInfo.set(shopsBean.getLogo());
            }
            bindingUser = bundle.getBoolean("bindingUser", false);
            // platformtype and openid are read only when bindingUser is true.
            if (bindingUser) {
                viewModel.thirdLoginData(bundle.getInt("platformtype"), bundle.getString("openid"));
            }
        }


        viewModel.state.passwordVisible.addOnPropertyChangedCallback(new LoginPasswordVisibilityCallback(this));
        viewModel.agreed.addOnPropertyChangedCallback(new LoginOutObserver(this));
    }


    final void outLogin() {
        if (out) {
            startActivity(HomePagerActivity.class);
            finish();
            return;
        }
        if (shopsBean != null) {
            // With a user logged in, the user JSON and the current shop JSON are copied to the
            // copy keys. The active user key is then removed and the in-memory user cleared, so
            // the app has no current user once setShop runs.
            if (AppConfig.currentUser != null) {
                final String userJson = new Gson().toJson(AppConfig.currentUser);

                SPUtils.getInstance().put(AppConfig.copyUserKey, userJson);
                final String shopJson = SPUtils.getInstance().getString(AppConfig.shopKey, "");
                SPUtils.getInstance().put(AppConfig.copyShopKey, shopJson);
                SPUtils.getInstance().remove(AppConfig.userKey);
                AppConfig.currentUser = null;
            }
            ShopUtils.setShop(shopsBean);
            startActivity(HomePagerActivity.class);
            finish();
            // Closes every activity except the newest one.
            ActivityUtils.finishAllActivitiesExceptNewest();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through outLogin; super.onBackPressed is never called.
        outLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

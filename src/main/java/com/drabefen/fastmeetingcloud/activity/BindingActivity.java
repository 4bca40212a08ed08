/*
 * Links a password account to the third-party login already kept in GlobalData, by running three
 * HTTP requests in a chain through a Handler. Pressing the binding button shows a progress dialog
 * and sends a login request. loginCallback saves the login info and posts MSG_LOGIN_SUCCESS, and
 * the handler then asks for the current user info. userInfoCallback saves that and posts
 * MSG_USER_INFO, and the handler then sends the binding request, whose callback posts
 * MSG_BINDING_SUCCESS to open BindingSuccessActivity. The callbacks only post message codes, so
 * all dialog, toast and navigation work happens in handleMessage.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.NetworkXML;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.AnalyticsTracker;

/**
 * 账号绑定界面
 */
public class BindingActivity extends AppCompatActivity implements
        View.OnClickListener, TextWatcher {
    // 日志打印
    private static final String TAG = "BindingActivity";

    // 登陆请求成功
    private static final int MSG_LOGIN_SUCCESS = 1;
    // 登陆密码错误
    private static final int MSG_PASSWORD_ERR = 2;
    // 获取用户信息
    private static final int MSG_USER_INFO = 3;
    // 绑定成功
    private static final int MSG_BINDING_SUCCESS = 4;
    // 未知错误
    private static final int MSG_UNKNOW_ERR = 5;

    /**
     * Holds the activity only through a WeakReference, so messages still queued after the screen
     * closes can be dropped instead of touching a dead activity. The three callbacks below read
     * this field when they fire, not when they are built.
     */
    private UIHanlder uiHanlder = new UIHanlder(this);

    // 返回按钮
    private Button btnBack;
    // 忘记账号按钮
    private Button btnForget;
    // 绑定按钮
    private Button btnBinding;
    // 密码输入框
    private TextInputLayout tilPwd;
    // 用户名输入框
    private TextInputEditText edtUsername;
    // 密码输入框
    private TextInputEditText edtPassword;

    // 正在绑定的进度框
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_binding);
        HstActivityManager.getInstance().addActivity(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is created in initData during onCreate, so it exists here. Dismissing it also
        // covers the success path, where doBindingSuccess finishes the activity while the dialog
        // is still showing.
        progressDialog.dismiss();

        HstActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 实现按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is taken over, so the exit animation in finishSelf plays
        // once. Auto-repeats and other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finishSelf(); // 关闭绑定界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载布局控件
     */
    private void initView() {
        // 获取控件
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBinding = (Button) findViewById(R.id.btn_binding);
        btnForget = (Button) findViewById(R.id.btn_forget_password_account);
        tilPwd = (TextInputLayout) findViewById(R.id.til_password);
        edtUsername = (TextInputEditText) findViewById(R.id.edtTxt_account);
        edtPassword = (TextInputEditText) findViewById(R.id.edtTxt_password);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 添加事件监听器.
        btnBack.setOnClickListener(this);
        btnForget.setOnClickListener(this);
        btnBinding.setOnClickListener(this);
        edtUsername.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);

        // The dialog cannot be cancelled, so the user cannot interrupt the request chain; an error
        // handler or finishing the activity has to close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.doing_binding));


        AnalyticsTracker.onEvent(this, "bind_load");
    }

    /**
     * 登陆请求
     */
    private void requestLogin() {
        // 判断网络是否可用
        boolean netState = NetUtil.isNetworkAvailable(this);
        // onClick has already shown the dialog, so this early return must dismiss it or it would
        // stay on screen.
        if (!netState) {
            progressDialog.dismiss();
            ToastUtils.shortToast(R.string.netError);
            return;
        }

        String userName = edtUsername.getText().toString();
        String userPass = edtPassword.getText().toString();
        // afterTextChanged only enables the binding button when both fields have text. The fixed
        // "password" argument is passed along with the credentials.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPass)) {
            HttpRequest httpRequest = new HttpRequest(this);
            // 进行登陆操作
            httpRequest.loginRequest(userName, userPass, "password", loginCallback);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.btn_back) {
            finishSelf(); // 关闭绑定界面

        } else if (vId == R.id.btn_binding) {
            AnalyticsTracker.onEvent(this, "bind_bind");
            SystemUtils.hideSoftInput(this, v); // 隐藏键盘

            // The dialog is shown before the request starts, so each failure path in the chain has
            // to dismiss it, as doPasswordError and doUnknowErr do.
            progressDialog.show();
            requestLogin(); // 进行登陆，检验用户名和密码

        } else if (vId == R.id.btn_forget_password_account) {
            AnalyticsTracker.onEvent(this, "bind_forget");
            forgetPwdAccount(); // 忘记密码或者账户
        }
    }

    /**
     * 忘记账号或者密码
     */
    private void forgetPwdAccount() {
        // Hands the find-account URL to whatever app handles ACTION_VIEW.
        // ActivityNotFoundException is thrown when no such app exists, and that case is turned
        // into a toast.
        try {
            String url = NetworkXML.getFindAccountUrl(this);
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
            ToastUtils.shortToast(R.string.has_no_browser);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The activity listens to both fields, so this runs after an edit to either one. Any edit
     * clears the password error set by doPasswordError.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 清空密码输入框的警告信息
        tilPwd.setError("");

        int length1 = edtUsername.length();
        int length2 = edtPassword.length();
        // For example, username "a" and an empty password give lengths 1 and 0, so the button is
        // disabled; typing one password character enables it.
        boolean state = length1 >= 1 && length2 >= 1;
        if (state) {
            btnBinding.setEnabled(true);
        } else {
            btnBinding.setEnabled(false);
        }
    }

    /**
     * 消息处理
     */
    private static class UIHanlder extends Handler {
        private WeakReference<BindingActivity> weakReference;

        UIHanlder(BindingActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference may be null once the activity has been collected. The message is
            // skipped unless UiHelper.isActivityActive accepts it.
            BindingActivity activity = weakReference.get();
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            // 登陆处理
            switch (msg.what) {
                case MSG_BINDING_SUCCESS: // 绑定成功
                    doBindingSuccess(activity);
                    break;

                case MSG_USER_INFO: // 获取用户信息成功
                    doBinding(activity); // 进行绑定
                    break;

                case MSG_LOGIN_SUCCESS: // 登陆成功
                    doLoginSuccess(activity);
                    break;

                case MSG_PASSWORD_ERR:  // 登陆用户名或者密码错误
                    doPasswordError(activity);
                    break;

                case MSG_UNKNOW_ERR:    // 未知错误
                    doUnknowErr(activity);
                    break;

                default:
                    break;
            }
        }

        /**
         * 进行绑定操作
         *
         * @param activity 绑定界面
         */
        private void doBinding(BindingActivity activity) {
            // Combines the userId from the user info saved in the previous step with the openId,
            // token and type of the third-party login response saved as the binding login
            // response.
            CurrentUserInfo info = GlobalData.getCurrentUserInfo();
            LoginResponse response = GlobalData.getBindingLoginResponse();

            if (null != info && null != response) {
                String userId = info.getUserId();
                String openId = response.getOpenId();
                String token = response.getToken();
                // 判断用户类型
                int type;
                // Maps the login type to the numeric code the binding request expects: QQ 4,
                // WeChat 3, EMail 2, Phone 1. Any other value, including a null type, becomes -1.
                if (response.getType() == LoginResponse.LoginType.QQ) {
                    type = 4;
                } else if (response.getType() == LoginResponse.LoginType.WeChat) {
                    type = 3;
                } else if (response.getType() == LoginResponse.LoginType.EMail) {
                    type = 2;
                } else if (response.getType() == LoginResponse.LoginType.Phone) {
                    type = 1;
                } else {
                    type = -1;
                }

                // If any value is empty or the type is -1, nothing is sent and the unknown error
                // handling runs.
                boolean isOk = !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(openId)
                        && !TextUtils.isEmpty(token) && type != -1;
                if (isOk) {
                    // 进行账号绑定
                    HttpRequest httpRequest = new HttpRequest(activity);
                    httpRequest.bindingAccount(userId, openId, token, type,
                            activity.bindingCallback);
                } else {
                    doUnknowErr(activity);
                }
            } else {
                doUnknowErr(activity);
            }
        }

        /**
         * 绑定成功处理
         * 跳转到绑定成功界面
         *
         * @param activity 绑定界面
         */
        private void doBindingSuccess(BindingActivity activity) {
            // Calling finish here triggers onDestroy, which dismisses the progress dialog that is
            // still showing.
            Intent intent = new Intent(activity, BindingSuccessActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_translate6,
                    R.anim.activity_translate5);
            activity.finish();
        }

        /**
         * 登陆成功处理
         * 获取用户信息
         *
         * @param activity 绑定界面
         */
        private void doLoginSuccess(BindingActivity activity) {
            // This is the second step of the chain; its callback posts MSG_USER_INFO, which leads
            // to doBinding.
            HttpRequest httpRequest = new HttpRequest(activity);
            // 进行获取用户信息
            httpRequest.getCurrentUserInfoRequest(activity.userInfoCallback);
        }

        /**
         * 登陆错误处理
         *
         * @param activity 绑定界面
         */
        private void doPasswordError(BindingActivity activity) {
            // The message is shown under the password field and stays until the next edit clears
            // it in afterTextChanged.
            String data = activity.getString(R.string.checkInput);
            activity.tilPwd.setError(data);
            activity.progressDialog.dismiss();
        }

        /**
         * 未知错误处理
         *
         * @param activity 绑定界面
         */
        private void doUnknowErr(BindingActivity activity) {
            activity.progressDialog.dismiss();
            ToastUtils.shortToast(R.string.uknowError);
        }
    }

    // 登录请求回调
    private HttpCallback loginCallback = new HttpCallback() {

        @Override
        public void fail(Call call, int errorCode) {
            // Only HTTP 400 is treated as wrong credentials; every other failure code goes to the
            // generic unknown-error handling.
            if (errorCode == 400) {
                // 用户名或者密码错误
                uiHanlder.sendEmptyMessage(MSG_PASSWORD_ERR);
            } else {
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }

        @Override
        public void success(Call call, Response response) {
            try {
                // The body can be read only once. An IOException while reading it is reported as
                // an unknown error.
                String data = response.body().string();
                Gson gson = new Gson();
                // 解析登录信息
                HttpLoginInfo loginInfo = gson.fromJson(data,
                        HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(loginInfo); // 保存登录信息
                uiHanlder.sendEmptyMessage(MSG_LOGIN_SUCCESS);
            } catch (IOException e) {
                e.printStackTrace();
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }
    };

    // 获取用户信息回调
    private HttpCallback userInfoCallback = new HttpCallback() {

        @Override
        public void fail(Call call, int errorCode) {
            uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String data = response.body().string();
                Gson gson = new Gson();
                // 用户信息
                CurrentUserInfo uInfo = gson.fromJson(data, CurrentUserInfo.class);
                // Saves the object returned by getUserInfo rather than the parsed response itself;
                // doBinding reads this value back through getCurrentUserInfo.
                GlobalData.setCurrentUserInfo(uInfo.getUserInfo());
                // 获取用户信息成功，进行绑定
                uiHanlder.sendEmptyMessage(MSG_USER_INFO);
            } catch (IOException e) {
                e.printStackTrace();
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }
    };

    // 账号绑定回调
    private HttpCallback bindingCallback = new HttpCallback() {

        @Override
        public void fail(Call call, int errorCode) {
            uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
        }

        @Override
        public void success(Call call, Response response) {
            // The body of a successful binding response is not read; any call that reaches success
            // counts as bound.
            uiHanlder.sendEmptyMessage(MSG_BINDING_SUCCESS);
        }
    };

    /**
     * Shared by the back button and the back key. It finishes with the 8/7 animation pair, while
     * forward navigation in this flow uses the 6/5 pair.
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(R.anim.activity_translate8,
                R.anim.activity_translate7);
    }
}

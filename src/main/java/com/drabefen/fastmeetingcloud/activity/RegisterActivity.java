/*
 * A registration screen that takes a phone number and a six-character code, asks the server to
 * send a verification code, and then submits the registration. The two network callbacks never
 * touch views; they parse the reply and post a numbered message to UIHandler, which updates
 * buttons, toasts and the password error. The verification countdown is a delay message that
 * reposts itself each second while timeCountdown falls from TIMES to zero. While timeCountdown
 * differs from TIMES, the get-code button stays disabled. On success, the phone number and
 * password captured at submit go with the trial details to RegisterCompleteActivity, and this
 * screen finishes.
 */
package com.drabefen.fastmeetingcloud.activity;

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
import android.widget.EditText;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.RegisterResult;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.manager.config.ServerConfig;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.AnalyticsTracker;

@SuppressWarnings("WeakerAccess")
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RegisterActivity";
    /**
     * Countdown length in seconds. It also marks "no countdown running": the text watcher enables
     * the get-code button only while timeCountdown equals it.
     */
    private static final int TIMES = 60;
    /**
     * Changed only by handleDelayMsg (decrement) and resetGetPasswdButton (restore to TIMES).
     */
    private int timeCountdown = TIMES;
	
	/**
	 * Message codes for UIHandler; the values only need to be distinct.
	 */
	private static final int HANDLER_MSG_DELAY = 1;
	private static final int HANDLER_MSG_VERIFY_CODE = 2;
	private static final int HANDLER_MSG_REGISTER_SUCCESS = 3;
	private static final int HANLDER_MSG_REGISTER_FAIL = 4;
	private static final int HANDLER_MSG_VERIFY_CODE_FAIL = 5;
    private static final int HANDLER_MSG_VERIFY_CODE_ERROR = 6;
    private static final int HANDLER_MSG_NUMBER_EXIST = 7;
    private static final int HANDLER_MSG_GET_VERIFY_NET_ERROR = 8;
    private static final int HANDLER_MSG_REGISTER_NET_ERROR = 9;

    private Button btnBack;
    private Button btnRegister;
    private Button btnGetPassword;
    private Button btnPact;

    private TextInputEditText edtTxtPhoneNumber;
    private TextInputEditText edtTxtPassword;
    private TextInputLayout tilPassword;

    /**
     * Created with the activity, so it uses the thread that constructs the activity and its views.
     */
    private UIHandler handler = new UIHandler(this);

    /**
     * Written by both requestVerifyCode and registerRequest, so the value from the latest request
     * is the one forwarded after registration.
     */
    private String phoneNumber;

    /**
     * Set only in registerRequest, just before the request is sent.
     */
    private String registerPassword;

    @SuppressWarnings("ConstantConditions")
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because initData attaches this listener only to the two input fields.
            UiHelper.setEditTextSelectionToEnd((EditText) v);
        }
    };

    private HttpCallback getVerifyCodeCallback = new HttpCallback() {

        // The error text travels in msg.obj. handleVerifyCodeFailMsg resets the countdown only
        // when that text is non-null.
        private void sendGetVerifyCodeFailMsg(String errorInfo) {
            final Message msg = handler.obtainMessage();
            msg.what = HANDLER_MSG_VERIFY_CODE_FAIL;
            msg.obj = errorInfo;
            handler.sendMessage(msg);
        }

        @Override
        public void success(Call call, Response response) {
            // A null response or an empty body sends no message. No toast appears and the
            // countdown runs to its end.
            if (response == null) {
                return;
            }
            try {
                String data = response.body().string();
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                JSONObject json = new JSONObject(data);
                // getInt and getString throw when a key is missing. The catch below logs it and
                // reports failure.
                int resCode = json.getInt("resCode");
                String resMessage = json.getString("resMessage");

                // Code 1 means the server accepted the request; any other code forwards the
                // server's resMessage as the failure text.
                if (1 == resCode) {
                    handler.sendEmptyMessage(HANDLER_MSG_VERIFY_CODE);
                } else {
                    sendGetVerifyCodeFailMsg(resMessage);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure falls back to the generic error text, so the countdown is still
                // reset.
                sendGetVerifyCodeFailMsg(getString(R.string.uknowError));
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            // A transport failure shows the network error and resets the get-code button.
            handler.sendEmptyMessage(HANDLER_MSG_GET_VERIFY_NET_ERROR);
        }
    };

    @SuppressWarnings("ConstantConditions")
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // One watcher serves both fields, so each edit re-checks both buttons. Example: a phone of
        // "123456" (6 chars) with no countdown enables get-code. A code of "12345" or "1234567"
        // keeps register disabled, because it must be exactly 6.
        @Override
        public void afterTextChanged(Editable s) {
            // 根据条件 动态改变按钮状态
            if (edtTxtPhoneNumber.length() >= 6
                    && timeCountdown == TIMES) {
                btnGetPassword.setEnabled(true);
            } else {
                btnGetPassword.setEnabled(false);
            }

            if (edtTxtPhoneNumber.length() >= 6
                    && edtTxtPassword.length() == 6) {
                btnRegister.setEnabled(true);
            } else {
                btnRegister.setEnabled(false);
            }

            // 当输入 密码 的输入框获取焦点时， 清除 提示信息
            if (edtTxtPassword.hasFocus()) {
                // Drops the error set by handleVerifyCodeErrorMsg once the user edits the code.
                tilPassword.setError(null);
            }
        }
    };

    private HttpCallback registerCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {

            // No message is posted here, so the register button keeps its disabled "registering"
            // state.
            if (response == null) {
                return;
            }

            try {
                String data = response.body().string();
                Gson gson = new Gson();
                // Gson returns null for an empty body. The getResCode call below then throws, and
                // the catch reports a generic failure.
                RegisterResult result = gson.fromJson(data, RegisterResult.class);

                if (result.getResCode() == 1) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_MSG_REGISTER_SUCCESS;
                    msg.obj = result;
                    handler.sendMessage(msg);

                } else if (result.getResCode() == -999 && result.getResMessage().equals("success")) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_MSG_VERIFY_CODE_ERROR;
                    msg.obj = result.getErrorInfo().getVerifyCodeMsg();
                    handler.sendMessage(msg);

                } else if (result.getResCode() == -999) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_MSG_NUMBER_EXIST;
                    msg.obj = result.getErrorInfo().getVerifyCodeMsg();
                    handler.sendMessage(msg);

                } else {
                    // Any code other than 1 or -999 gets the generic failure toast.
                    handler.sendEmptyMessage(HANLDER_MSG_REGISTER_FAIL);
                }
            } catch (Exception e) {
                e.printStackTrace();
				handler.sendEmptyMessage(HANLDER_MSG_REGISTER_FAIL);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(HANDLER_MSG_REGISTER_NET_ERROR);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView and initData, which look up the views and wire them.
        DeviceUtil.setSceernOrient(this, R.layout.activity_register);
        // Paired with finishActivity in onDestroy.
        HstActivityManager.getInstance().addActivity(this);

        initView();
        initData();
    }

    private void initView() {

        btnBack = findViewById(R.id.btn_back);
        btnRegister = findViewById(R.id.btn_register);
        btnPact = findViewById(R.id.btn_register_pact);
        btnGetPassword = findViewById(R.id.btn_get_password);

        edtTxtPhoneNumber = findViewById(R.id.edtTxt_phone_number);
        edtTxtPassword = findViewById(R.id.edtTxt_password);
        tilPassword = findViewById(R.id.til_password);

        AnalyticsTracker.onEvent(this, "phone_register_load");
    }

    private void initData() {

        btnBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnGetPassword.setOnClickListener(this);
        btnPact.setOnClickListener(this);

        edtTxtPhoneNumber.addTextChangedListener(editTextWatcher);
        edtTxtPassword.addTextChangedListener(editTextWatcher);

        edtTxtPassword.setOnFocusChangeListener(focusChangeListener);
        edtTxtPhoneNumber.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
        // Drops a queued countdown tick so the handler stops reposting after the screen is gone.
        handler.removeMessages(HANDLER_MSG_DELAY);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first press, not to key repeats while back is held, and exits with
        // its own animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate3, R.anim.activity_translate4);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A static class holding the activity weakly, so pending delayed ticks do not keep a destroyed
     * activity reachable.
     */
    private static class UIHandler extends Handler {
        private WeakReference<RegisterActivity> weakReference;

        UIHandler(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * 处理获取验证码倒计时时间的消息
         */
        private void handleDelayMsg(RegisterActivity activity) {
            // Trace: the first tick turns 60 into 59 and shows "59s". After 59 more ticks at 1000
            // ms each, the count is 0 and shows "0s". The next tick resets the button, about 60 s
            // after the first.
            if (activity.timeCountdown > 0) {
                activity.timeCountdown--;
                activity.btnGetPassword.setText(activity.timeCountdown + "s");
                this.sendEmptyMessageDelayed(HANDLER_MSG_DELAY, 1000);
            } else {
                activity.resetGetPasswdButton();
            }
        }

        /**
         * 处理密码错误消息
         *
         * @param msg 必须非空
         */
        private void handleVerifyCodeErrorMsg(Message msg, RegisterActivity activity) {

            String info = (String) msg.obj;
            if (TextUtils.isEmpty(info)) {
                info = activity.getString(R.string.uknowError);
            }
            // Shows the server's text under the password field; the text watcher clears it on the
            // next edit.
            activity.tilPassword.setError(info);

            activity.resetRegisterButton();
        }

        private void handleNumberExistMsg(Message msg, RegisterActivity activity) {

            String info = (String) msg.obj;
            if (TextUtils.isEmpty(info)) {
                info = activity.getString(R.string.uknowError);
            }
            ToastUtils.shortToast(info);

            activity.resetRegisterButton();
        }

        /**
         * 处理获取验证码失败消息
         *
         * @param msg 必须非空
         */
        private void handleVerifyCodeFailMsg(Message msg, RegisterActivity activity) {
            String errorMsg = (String) msg.obj;
            // A null text leaves the countdown running with no toast.
            if (errorMsg != null) {
                ToastUtils.shortToast(errorMsg);
                activity.resetGetPasswdButton();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already be collected; the message is then dropped.
            final RegisterActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case HANDLER_MSG_DELAY:
                    handleDelayMsg(activity);
                    break;

                case HANDLER_MSG_VERIFY_CODE:
                    // Success only toasts; the countdown keeps running so the code cannot be
                    // re-requested at once.
                    ToastUtils.shortToast(R.string.verifyCodeHasSend);
                    break;

                case HANDLER_MSG_REGISTER_SUCCESS:
                    // obj is always the RegisterResult put there by registerCallback.
                    activity.startRegisterCompleteActivity((RegisterResult) msg.obj);
                    break;

                case HANLDER_MSG_REGISTER_FAIL:
                    activity.resetRegisterButton();
                    ToastUtils.shortToast(activity.getString(R.string.registerFail));
                    break;

                case HANDLER_MSG_VERIFY_CODE_FAIL:
                    handleVerifyCodeFailMsg(msg, activity);
                    break;

                case HANDLER_MSG_GET_VERIFY_NET_ERROR:
                    activity.dealGetVerifyCodeNetError();
                    break;

                case HANDLER_MSG_REGISTER_NET_ERROR:
                    activity.dealRegisterNetError();
                    break;

                case HANDLER_MSG_VERIFY_CODE_ERROR:
                    handleVerifyCodeErrorMsg(msg, activity);
                    break;

                case HANDLER_MSG_NUMBER_EXIST:
                    handleNumberExistMsg(msg, activity);
                    break;

                default:
                    break;
            }
        }
    }

    private void dealGetVerifyCodeNetError() {

        ToastUtils.shortToast(getString(R.string.netError));

        // 重置 获取验证码按钮到初始状态
        resetGetPasswdButton();
    }

    private void dealRegisterNetError() {

        ToastUtils.shortToast(getString(R.string.netError));

        // 重置 注册 按钮
        resetRegisterButton();
    }

    private void startRegisterCompleteActivity(RegisterResult result) {
        if (result == null) {
            return;
        }

        // Restored before leaving, although this activity finishes right after.
        resetRegisterButton();

        Intent intent = new Intent(this, RegisterCompleteActivity.class);

        String productName = result.getProductName();
        if (!TextUtils.isEmpty(productName)) {
            intent.putExtra("tryout_product", productName);
        }

        // Numbers become strings because RegisterCompleteActivity reads these extras with
        // getStringExtra; for example, 7 becomes "7".
        intent.putExtra("tryout_time", "" + result.getTryDays());
        intent.putExtra("try_out_max_user", "" + result.getTryPoint());

        // The password is the value captured when the register request started, as is
        // phoneNumber.
        String password = registerPassword;
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("password", password);
        startActivity(intent);
        // Finishing removes this screen from the back stack.
        finish();
    }

    private void readArgeenment() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The agreement address is looked up from ServerConfig and opened in an outside
            // viewer. With no app to handle it, startActivity throws and a toast is shown instead.
            intent.setData(Uri.parse(ServerConfig.getAddress(this, "registerAgreement")));
            startActivity(intent);
            overridePendingTransition(R.anim.activity_translate2, R.anim.activity_translate1);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
            ToastUtils.shortToast(R.string.has_no_browser);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                break;
            case R.id.btn_register:
                registerRequest();
                AnalyticsTracker.onEvent(this,"sign_up");
                break;
            case R.id.btn_get_password:
                startGetVerifyCodeRequest();
                AnalyticsTracker.onEvent(this, "phone_register_getpwd");
                break;
            case R.id.btn_register_pact:
                readArgeenment();
                AnalyticsTracker.onEvent(this, "phone_register_agreement");
                break;
        }
    }

    private void startGetVerifyCodeRequest() {
        // 隐藏软键盘
        SystemUtils.hideSoftInput(this, btnGetPassword);

        // Disabled before the first tick; after that tick timeCountdown is below TIMES, so the
        // watcher keeps it disabled.
        btnGetPassword.setEnabled(false);
        // Sent without delay, so the label changes at once. The countdown starts even if
        // requestVerifyCode returns early on an empty number.
        handler.sendEmptyMessage(HANDLER_MSG_DELAY);

        requestVerifyCode();
    }

    /**
     * 请求服务器发送验证码
     */
    private void requestVerifyCode() {

        phoneNumber = edtTxtPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        HttpRequest request = new HttpRequest(this);
        request.getVerifyCodeRequest(getVerifyCodeCallback, phoneNumber);

    }

    private void registerRequest() {
        // 隐藏软键盘
        SystemUtils.hideSoftInput(this, btnRegister);

        phoneNumber = edtTxtPhoneNumber.getText().toString();
        String password = edtTxtPassword.getText().toString();

        // Backstop checks; the text watcher normally keeps the button disabled until both lengths
        // are met.
        if (TextUtils.isEmpty(password)) {
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        // Blocks repeat submits. resetRegisterButton restores the button on every handled outcome.
        btnRegister.setEnabled(false);
        btnRegister.setText(getString(R.string.registing));

        registerPassword = password;
        HttpRequest request = new HttpRequest(this);
        request.registerRequest(registerCallback, phoneNumber, password);
    }

    /**
     * 重置 获取验证码按钮到初始状态
     */
    private void resetGetPasswdButton() {
        // Removing the pending tick first keeps a queued tick from counting down from the restored
        // TIMES.
        handler.removeMessages(HANDLER_MSG_DELAY);
        // Restoring TIMES is what lets the text watcher enable this button again.
        timeCountdown = TIMES;
        btnGetPassword.setText(getString(R.string.get_password));
        btnGetPassword.setEnabled(true);
    }

    private void resetRegisterButton() {
        btnRegister.setEnabled(true);
        btnRegister.setText(getString(R.string.register));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }
}

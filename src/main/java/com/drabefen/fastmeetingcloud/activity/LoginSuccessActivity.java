/*
 * Shown after login so the user can choose between binding an existing account and registering.
 * Binding opens BindingActivity and closes this screen. Registering only shows a RegisterTipDialog
 * built once in initData. The screen load and each choice send an AnalyticsTracker event. The back
 * button and the back key both close the screen with the same slide animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.RegisterTipDialog;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;

import unnamed.AnalyticsTracker;

/**
 * 登录后引导用户界面,进行绑定或注册操作
 */
public class LoginSuccessActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 左上角返回按钮
     */
    private Button btnBack;
    /**
     * 绑定按钮
     */
    private Button btnBinding;
    /**
     * 注册按钮
     */
    private Button btnRegister;

    /**
     * 注册提示对话框
     */
    private RegisterTipDialog registerTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_login_success);
        HstActivityManager.getInstance().addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from HstActivityManager, matching addActivity in onCreate.
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishSelf();
                break;
            case R.id.btn_binding:
                AnalyticsTracker.onEvent(this, "bind_choose_bind");
                startBindingActivity();
                break;
            case R.id.btn_register:
                AnalyticsTracker.onEvent(this, "bind_choose_register");
                // The dialog is created in initData, so this click relies on initData having run.
                registerTipDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; key repeats fall through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
            finishSelf();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnBinding = findViewById(R.id.btn_binding);
        btnRegister = findViewById(R.id.btn_register);
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        btnBinding.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Built once and reused for every register click.
        registerTipDialog = new RegisterTipDialog(this, R.style.inputRoomPasswordDialog);
        AnalyticsTracker.onEvent(this, "bind_choose_load");
    }

    /**
     * 关闭当前Activity动画
     */
    private void finishSelf() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * 启动绑定账号界面
     */
    private void startBindingActivity() {
        Intent intent = new Intent(this, BindingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        // finish follows startActivity so this choice screen leaves the back stack, and going back
        // from binding skips it.
        finish();
    }
}

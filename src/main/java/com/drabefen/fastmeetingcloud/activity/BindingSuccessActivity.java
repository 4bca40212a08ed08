/*
 * Confirms a finished account binding by putting the name of the bound account type into the tip
 * text, then sends the user on to RoomListActivity. It registers with HstActivityManager on create
 * and unregisters on destroy, like BindingActivity does.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;

import unnamed.AnalyticsTracker;

/**
 * 账号绑定成功界面
 */
public class BindingSuccessActivity extends AppCompatActivity implements
        View.OnClickListener {

    // 提示文字
    private TextView tvTip;
    // 确认按钮
    private Button btnIKnow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_binding_success);
        HstActivityManager.getInstance().addActivity(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HstActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 加载布局控件
     */
    private void initView() {
        tvTip = (TextView) findViewById(R.id.tv_tip);
        btnIKnow = (Button) findViewById(R.id.btn_i_know);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 添加事件监听器
        btnIKnow.setOnClickListener(this);

        replaceXXX();

        AnalyticsTracker.onEvent(this, "bind_ok_load");
    }

    /**
     * 替换文字中的 "xxx" 为所绑定的账号类型名称
     */
    private void replaceXXX() {
        // Reads the same binding login response that BindingActivity used. If the response or its
        // type is null, the "xxx" placeholder in the tip is left as it is.
        LoginResponse response = GlobalData.getBindingLoginResponse();
        if (null != response) {
            if (null != response.getType()) {
                String typeName = "";
                if (response.getType() == LoginResponse.LoginType.QQ) {
                    typeName = getString(R.string.qq);
                } else if (response.getType() == LoginResponse.LoginType.WeChat) {
                    typeName = getString(R.string.wechat);
                } else if (response.getType() == LoginResponse.LoginType.EMail) {
                    typeName = getString(R.string.email);
                } else if (response.getType() == LoginResponse.LoginType.Phone) {
                    // A type outside these four leaves typeName empty, so the placeholder is
                    // removed rather than replaced with a name.
                    typeName = getString(R.string.phone);
                }

                // 替换所绑定的账号类型
                String tip = tvTip.getText().toString();
                // 将"xxx" 替换为绑定的账号类型名称
                tip = tip.replace("xxx", typeName);
                tvTip.setText(tip);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_i_know) {
            clickIKnow();
        }
    }

    /**
     * 点击确认按钮
     * 跳转到会议房间列表
     * 关闭账号绑定成功界面
     */
    private void clickIKnow() {
        // Finishing after starting the room list means back from there does not return to this
        // screen.
        Intent intent = new Intent(BindingSuccessActivity.this,
                RoomListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6,
                R.anim.activity_translate5);
        finish();
    }
}

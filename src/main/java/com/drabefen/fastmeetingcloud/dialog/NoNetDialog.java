/*
 * Tells the user about a network problem and offers two choices: the cancel button only closes the
 * dialog, while the check-network button closes it and opens the system Wi-Fi settings. onCreate
 * binds both buttons before attaching this dialog as their click listener, and the Context kept
 * from the constructor is used to start the settings screen.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;

/**
 * 提示网络问题的对话框
 */
public class NoNetDialog extends Dialog implements View.OnClickListener {
    private Button btnCheckNet;
    private Button btnCancel;
    private Context context;

    public NoNetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private void initData() {
        btnCancel.setOnClickListener(this);
        btnCheckNet.setOnClickListener(this);
    }

    private void initView() {
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCheckNet = (Button) findViewById(R.id.btn_check_net);
    }

    /**
     * 启动网络设置界面
     */
    private void startNetSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Starts the settings screen from the Context given to the constructor, not from the
        // dialog.
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_check_net:
                // Dismissed before launching, so the dialog is already gone when the user returns
                // from settings.
                dismiss();
                startNetSettingActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_none_net);

        initView();
        initData();
    }
}

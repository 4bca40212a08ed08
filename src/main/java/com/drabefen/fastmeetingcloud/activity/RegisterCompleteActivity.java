/*
 * Shows the trial details sent by RegisterActivity and keeps the phone number and password it was
 * given. Pressing the start button passes those credentials to LoadingActivity as a login request
 * and closes this screen. onCreate looks up the views before delaIntent fills them from the intent
 * extras.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;

import unnamed.AnalyticsTracker;

public class RegisterCompleteActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvProductName;
    private TextView tvTime;
    private TextView tvMaxUserCount;

    private Button btnTryout;

    private String phoneNumber;
    private String password;

    /**
     * Each display extra is applied only when non-empty, so the layout's own text stays otherwise.
     * The credentials are stored as given, possibly null.
     */
    private void delaIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String product = intent.getStringExtra("tryout_product");
        if (!TextUtils.isEmpty(product)) {
            tvProductName.setText(product);
        }

        String time = intent.getStringExtra("tryout_time");
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }

        String maxUser = intent.getStringExtra("try_out_max_user");
        if (!TextUtils.isEmpty(maxUser)) {
            tvMaxUserCount.setText(maxUser);
        }

        // Kept only to forward them in startLoadingActivity.
        phoneNumber = intent.getStringExtra("phoneNumber");
        password = intent.getStringExtra("password");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_register_complete);
        HstActivityManager.getInstance().addActivity(this);

        initView();
        initData();

        // Must follow initView, since it writes into the views found there.
        delaIntent();
    }

    private void initData() {
        btnTryout.setOnClickListener(this);
        AnalyticsTracker.onEvent(this,"register_ok_load");
    }

    private void initView() {
        tvProductName = findViewById(R.id.tv_product_name);
        tvTime = findViewById(R.id.tv_time);
        tvMaxUserCount = findViewById(R.id.tv_user_count);

        btnTryout = findViewById(R.id.btn_start_tryout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate.
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_tryout) {
            startLoadingActivity();
        }
    }

    private void startLoadingActivity() {
        AnalyticsTracker.onEvent(this,"register_ok_start");

        Intent intent = new Intent(this, LoadingActivity.class);
        // The action and both extra keys are plain literals; the receiving activity must use the
        // same strings to find the credentials.
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", phoneNumber);
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        startActivity(intent);
        // Finishing keeps this screen off the back stack once login starts.
        finish();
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

/*
 * Shows the user agreement page in a WebView, built in onCreate with a close button and a custom
 * WebViewClient.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;

/**
 * 用户协议页面：WebView 显示服务器上的用户协议，链接在本页打开，关闭按钮结束页面
 */
public class ProtocolUserActivity extends AppCompatActivity {

    /**
     * 用户协议页面，相对于服务器地址
     */
    static final String USER_PROTOCOL_PATH = "protocol/user.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_user);
        findViewById(R.id.iv_protocol_close).setOnClickListener(new ProtocolCloseListener(this));
        WebView webView = findViewById(R.id.wv_protocol_user);
        // The client is set before loadUrl, so the first page load already passes through
        // ProtocolWebViewClient.
        webView.setWebViewClient(new ProtocolWebViewClient(this));
        // The relative path has no leading slash, so the base URL must end with one for the two to
        // join into a single path.
        webView.loadUrl(AppConfig.getBaseUrl() + USER_PROTOCOL_PATH);
    }
}

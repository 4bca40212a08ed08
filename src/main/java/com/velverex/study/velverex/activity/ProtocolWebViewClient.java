/*
 * Keeps protocol pages inside the screen's WebView: each navigation is loaded again in the same
 * view, and pages with certificate errors are not loaded.
 */
package com.velverex.study.velverex.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
    final ProtocolUserActivity activity;

    ProtocolWebViewClient(ProtocolUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);//在当前页面继续执行跳转
        // Returning true tells the WebView that the navigation was handled here, so it does not
        // pass the URL to another app.
        return true;
    }
}

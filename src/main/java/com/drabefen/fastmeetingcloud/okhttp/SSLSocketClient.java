/*
 * Supplies three parts for an OkHttp client: an SSL socket factory built on a TLS context, the
 * trust manager that factory uses, and a hostname verifier. Both trust-manager check methods
 * return without throwing, so no certificate chain is rejected, and the verifier returns true for
 * every host.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 私有服务器（自签名证书）使用的 SSL 设置：信任全部证书与主机名
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // Any setup failure, such as no TLS provider, is rethrown unchecked, so callers need
            // no try block.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A fresh trust manager is created here; each getX509TrustManager call returns a new
            // instance with the same behaviour.
            sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The trust manager of getSSLSocketFactory(), for OkHttp's sslSocketFactory(factory, trustManager). */
    public static X509TrustManager getX509TrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Empty array: no issuer is named as accepted.
                return new X509Certificate[]{};
            }
        };
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
    }
}

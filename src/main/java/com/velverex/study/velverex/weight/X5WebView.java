/*
 * Subclass of the com.tencent.smtt.sdk WebView that exposes only its Context constructor.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

}

// Stand-in for the Tencent TBS/X5 web engine (com.tencent.smtt.sdk.WebView): not served; a web engine, so
// only a plain stand-in over the platform android.webkit.WebView (no X5 core).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/** Web view; without an X5 core it is the system web view. */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The X5 extension: the stand-in's document reader (TbsReaderView) is there, so not null. */
    public Object getX5WebViewExtension() {
        return TbsReaderView.class;
    }
}

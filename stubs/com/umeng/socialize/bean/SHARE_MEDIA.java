// Stand-in for Umeng share/sign-in (com.umeng.socialize.bean.SHARE_MEDIA): not served; plain stand-in.
package com.umeng.socialize.bean;

/** Third-party platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}

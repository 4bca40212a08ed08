/*
 * Receives the result of third-party authorization for the security screen and passes the returned
 * openid to the view model's thirdLogin; start and cancel are ignored.
 */
package com.velverex.study.velverex.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录回调
 */
class ThirdLoginAuthListener implements UMAuthListener {
    final SecurityActivity activity;

    ThirdLoginAuthListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Needs a non-null map, an openid entry and a view model; otherwise only a toast is shown.
        if (map != null && map.get("openid") != null && activity.viewModel != null) {
            activity.viewModel.thirdLogin(map.get("openid"));
        } else {
            me.goldze.mvvmhabit.utils.ToastUtils.showLong("返回数据为空");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Errors are toasted with the throwable's message, through a different ToastUtils class
        // than the empty-data case.
        com.blankj.utilcode.util.ToastUtils.showLong("失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}

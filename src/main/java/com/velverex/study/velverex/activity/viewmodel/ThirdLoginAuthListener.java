/*
 * Callback for the social-login SDK's authorization. On completion it passes the returned openid,
 * icon URL and name to LoginViewModel.addthirdUser. It shows a long toast when the data lacks an
 * openid or when authorization fails, and ignores start and cancel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdLoginAuthListener implements UMAuthListener {
    final LoginViewModel viewModel;

    ThirdLoginAuthListener(LoginViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        // Only openid is required here; iconurl and name may still be null and are passed on as
        // they are.
        if (map == null || map.get("openid") == null) {
            com.blankj.utilcode.util.ToastUtils.showLong("返回数据为空");
            return;
        }
        viewModel.addthirdUser(map.get("openid"), map.get("iconurl"), map.get("name"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        com.blankj.utilcode.util.ToastUtils.showLong("失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}

/*
 * Updates the security screen's label from the view model's third-party binding: it shows 已绑定 when
 * a WeChat openid is present and 未绑定 otherwise.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.entity.ThirdBindingBean;

/**
 * 微信绑定状态回调
 */
class WechatBindingCallback extends Observable.OnPropertyChangedCallback {
    final SecurityActivity activity;

    WechatBindingCallback(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        ThirdBindingBean bean = activity.viewModel.thirdBinding.get();
        // A null bean, a null openid or an empty openid all count as unbound.
        if (bean == null || bean.getWechatOpenid() == null || "".equals(bean.getWechatOpenid())) {
            activity.binding.content.setText("未绑定");
        } else {
            activity.binding.content.setText("已绑定");
        }
    }
}

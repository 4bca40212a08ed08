/*
 * Reacts to a tap on the WeChat row of the security screen by reading the current third-party
 * binding from the view model and branching on it.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velverex.study.velverex.entity.ThirdBindingBean;
import com.velverex.study.velverex.weight.popwindow.WarningPopup;

/**
 * WeChat row: a bound account is unbound after confirmation; otherwise the WeChat authorisation
 * starts and ThirdLoginAuthListener binds the returned openid.
 */
class WechatBindingObserver extends Observable.OnPropertyChangedCallback {
    final SecurityActivity activity;

    WechatBindingObserver(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        ThirdBindingBean bean = activity.viewModel.thirdBinding.get();
        // A non-null, non-empty WeChat openid counts as bound; a null bean, a null openid or an
        // empty string all go to authorisation.
        if (bean != null && bean.getWechatOpenid() != null && !"".equals(bean.getWechatOpenid())) {
            final WarningPopup popup = new WarningPopup(activity);
            popup.setWarning("是否解除微信绑定?");
            // unbindWechat runs only from the confirm control, after the popup has been dismissed.
            popup.getTvSure().setOnClickListener(v -> {
                popup.dismiss();
                activity.viewModel.unbindWechat();
            });
            popup.showPopupWindow();
        } else {
            // The result arrives later on activity.authListener, so this method returns before any
            // binding is made.
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, activity.authListener);
        }
    }
}

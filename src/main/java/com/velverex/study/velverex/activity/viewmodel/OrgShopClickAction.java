/*
 * Switches the app to the tapped shop. Unless that shop is already current, it copies the shop
 * into a user shop record, stores it as the active shop and passes it as JSON to the login screen.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.ShopUtils;

import unnamed.ActionNoParam;

class OrgShopClickAction implements ActionNoParam
{
    final ShopItemViewModel viewModel;

    OrgShopClickAction(ShopItemViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void call()
    {
        // Tapping the shop that is already current does nothing.
        if (viewModel.isCurrent)
        {
            return;
        }
        UserBean.ShopsBean shopsBean = new UserBean.ShopsBean();
        shopsBean.setShopId(String.valueOf(viewModel.shop.get().getId()));
        shopsBean.setShopName(viewModel.shop.get().getShopName());
        // The global shop type takes the shop's numeric id, while the record keeps string copies
        // of the ids.
        AppConfig.shopType = viewModel.shop.get().getId();
        shopsBean.setOrgParentId(String.valueOf(viewModel.shop.get().getOrgParentId()));
        shopsBean.setOrgId(String.valueOf(viewModel.shop.get().getOrgId()));
        shopsBean.setLogo((String) viewModel.shop.get().getLogo());
        ShopUtils.setShop(shopsBean);
        String json = new Gson().toJson(shopsBean);

        Bundle bundle = new Bundle();
        // The login screen receives the same shop as a Gson JSON string under the key "shop".
        bundle.putString("shop", json);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }
}

/*
 * Keeps the current shop in AppConfig in step with a JSON copy stored through SPUtils under
 * AppConfig.shopKey. getShop reloads AppConfig.currentShop and AppConfig.shopType from storage or
 * from a built-in default. setShop writes the given shop to both AppConfig and storage, so a later
 * getShop returns it.
 */
package com.velverex.study.velverex.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.UserBean;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public class ShopUtils {
    public static UserBean.ShopsBean getShop() {
        // An absent or empty stored value falls back to the fixed default shop with isDefaultShop
        // true. A stored shop sets the flag false. Either branch overwrites AppConfig.currentShop.
        if ("".equals(SPUtils.getInstance().getString(AppConfig.shopKey, ""))) {
            AppConfig.currentShop = new UserBean.ShopsBean();
            AppConfig.isDefaultShop = true;
            LogUtils.w(AppConfig.logTag, "设置debug默认机构 422 样例书苑网课中心");
            AppConfig.currentShop.setShopId("422");
            AppConfig.currentShop.setShopName("样例书苑网课中心");
            AppConfig.shopType = 422;
            AppConfig.currentShop.setOrgParentId("0");
            AppConfig.currentShop.setOrgId("76");
        } else {
            AppConfig.isDefaultShop = false;
            // The TypeToken gives Gson the concrete ShopsBean type to deserialize into.
            Type entityType = new TypeToken<UserBean.ShopsBean>() {
            }.getType();
            AppConfig.currentShop = new Gson().fromJson(SPUtils.getInstance().getString(AppConfig.shopKey, ""), entityType);
            // shopType is the shop id parsed as an int; for example, a stored id "422" gives 422.
            // A non-numeric id makes parseInt throw NumberFormatException.
            AppConfig.shopType = Integer.parseInt(AppConfig.currentShop.getShopId());
            LogUtils.w(AppConfig.logTag, "设置用户已缓存在本的机构 " + AppConfig.shopType + " " + AppConfig.currentShop.getShopName());
        }
        return AppConfig.currentShop;
    }

    public static void setShop(UserBean.ShopsBean shop) {
        LogUtils.w(AppConfig.logTag, "重新设置机构 机构id=" + shop.getShopId() + "机构名称=" + shop.getShopName());
        AppConfig.currentShop = shop;
        // This follows the same id-to-int rule as getShop and runs before the write to storage. A
        // non-numeric id throws after currentShop has already been replaced, but the stored copy
        // stays unchanged.
        AppConfig.shopType = Integer.parseInt(AppConfig.currentShop.getShopId());
        String shop2String = new Gson().toJson(AppConfig.currentShop);
        SPUtils.getInstance().put(AppConfig.shopKey, shop2String);
    }
}

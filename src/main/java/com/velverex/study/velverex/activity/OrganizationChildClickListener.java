/*
 * Handles a tap on an organization in the grouped list and switches the current shop according to
 * login state. For a guest, when the tapped shop matches the one saved in shared preferences, the
 * saved user and shop are restored and the home screen opens; any other shop is switched to
 * directly. For a logged-in user, it finishes at once when the id equals AppConfig.shopType. It
 * switches directly when the id is among the user's permitted shops, and otherwise opens login
 * with the shop as JSON.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.ShopUtils;

class OrganizationChildClickListener implements ExpandableListView.OnChildClickListener {
    final OrganizationActivity2 activity;

    OrganizationChildClickListener(OrganizationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (AppConfig.currentUser == null) {
            // An empty saved-shop string means nothing was stored, so the guest falls through to
            // the direct switch below.
            if (!"".equals(SPUtils.getInstance().getString(AppConfig.copyShopKey, ""))) {
                Gson toJson = new Gson();
                UserBean.ShopsBean oldShopsBean = toJson.fromJson(SPUtils.getInstance().getString(AppConfig.copyShopKey), new ShopsTypeToken(this).getType());
                if (oldShopsBean.getShopId().equals(activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition).getShopId())) {
                    LogUtils.w(AppConfig.logTag, "是之前登录的机构。之前的机构是" + oldShopsBean.getShopName() + "shopId是" + oldShopsBean.getShopId());
                    ShopUtils.setShop(oldShopsBean);
                    // The user is read from a separate key, which turns the guest back into the
                    // earlier logged-in user before the home screen starts.
                    AppConfig.currentUser = toJson.fromJson(SPUtils.getInstance().getString(AppConfig.copyUserKey), new UserTypeToken(this).getType());
                    activity.startActivity(HomePagerActivity.class);
                    // Only the newly started home screen is left on the back stack.
                    ActivityUtils.finishAllActivitiesExceptNewest();
                    return true;
                }

            }
            LogUtils.w(AppConfig.logTag, "游客模式直接切换机构，" + activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition).getShopName() + "shopId是" + activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition).getShopId());
            ShopUtils.setShop(activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition));
            // Every screen is flagged to reload its data for the new shop.
            AppConfig.refreshBean.setAll2Refresh();
            activity.finish();
        } else {
            // The shop id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException.
            int checkId = Integer.parseInt(activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition).getShopId());
            if (checkId == AppConfig.shopType) {
                LogUtils.w(AppConfig.logTag, "所选机构和原来一样，直接finish");
                activity.finish();
                return false;
            }
            // The chosen shop is kept on the activity so that ShopSwitchCallback and the login
            // path can use it after this method returns.
            activity.clickOrganization = activity.organizationAdapter.getChildrenData().get(groupPosition).get(childPosition);
            //判断当前用户有没有权限切换机构
            if (AppConfig.currentUser != null && AppConfig.currentUser.getPermitShops() != null && AppConfig.currentUser.getPermitShops().size() > 0) {
                if (AppConfig.currentUser.getPermitShops().contains(Integer.valueOf(activity.clickOrganization.getShopId()))) {
                    //true即用户名下有授权过的机构 不用跳转到登录页
                    LogUtils.w(AppConfig.logTag, "判断用户有权限切换机构");
                    ShopUtils.setShop(activity.clickOrganization);
                    AppConfig.refreshBean.setAll2Refresh();
                    activity.finish();
                } else {
                    //false即用户名下没有该机构 跳转到登录页
                    LogUtils.w(AppConfig.logTag, "判断用户没有权限切换机构");
                    Bundle b = new Bundle();
                    b.putString("shop", new Gson().toJson(activity.clickOrganization));
                    activity.startActivity(LoginActivity.class, b);
                }
            } else {
                ToastUtils.showLong("改账号所属机构缺失");
            }
        }

        // Only the restored-session path returns true; every other path returns false.
        return false;
    }
}

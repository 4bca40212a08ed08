/*
 * Turns the OrganizationBean held by the view model into the groups and children of the activity's
 * expandable list. Categories are added in a fixed order, each only when it has data, with titles
 * in parentList and the matching lists in childList at the same index. Both are copied into the
 * Show lists and from there into the adapter, which is then attached and fully expanded.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel2;
import com.velverex.study.velverex.entity.OrganizationBean;
import com.velverex.study.velverex.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

//获取到专区获取到集合值，准备填入expandable
class OrganizationListCallback extends Observable.OnPropertyChangedCallback {
    final OrganizationActivity2 activity;

    OrganizationListCallback(OrganizationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        //展示集合信息
        OrganizationBean organizationBean =
                ((OrganizationViewModel2)activity.viewModel).organization.get();
        //我的机构
        List<UserBean.ShopsBean> myShop = new ArrayList<>();
        // The user's own organization needs a non-null shop name, not just a non-null object, and
        // is wrapped in a one-element list to fit the child structure.
        if (organizationBean.getMyShop() != null && organizationBean.getMyShop().getShopName() != null) {
            myShop.add(organizationBean.getMyShop());
            activity.parentList.add("我的机构");
            activity.childList.add(myShop);
        }
        //省教育厅
        if (organizationBean.getProvinceList() != null && organizationBean.getProvinceList().size() > 0) {
            activity.parentList.add("省教育厅");
            activity.childList.add(organizationBean.getProvinceList());
        }
        //市教育局
        if (organizationBean.getCityList() != null && organizationBean.getCityList().size() > 0) {
            activity.parentList.add("市教育局");
            activity.childList.add(organizationBean.getCityList());
        }
        //区县教育局
        if (organizationBean.getAreaList() != null && organizationBean.getAreaList().size() > 0) {
            activity.parentList.add("区县教育局");
            activity.childList.add(organizationBean.getAreaList());
        }
        if (organizationBean.getNormalList() != null && organizationBean.getNormalList().size() > 0) {
            activity.parentList.add("学校");
            activity.childList.add(organizationBean.getNormalList());
        }
        // Nothing here clears parentList, childList or the Show lists before appending to them.
        for (String name : activity.parentList) {
            activity.parentListShow.add(name);
        }
        for (List<UserBean.ShopsBean> list : activity.childList) {
            activity.childListShow.add(list);
        }
        activity.organizationAdapter.getGroupData().addAll(activity.parentListShow);
        activity.organizationAdapter.getChildrenData().addAll(activity.childListShow);
        // setAdapter must come before the expand loop, because the loop reads its group count from
        // this adapter; with only city and school data, for example, it expands groups 0 and 1.
        activity.binding.organizationList.setAdapter(activity.organizationAdapter);
        //展开所有分组
        for (int i = 0; i < activity.organizationAdapter.getGroupCount(); i++) {
            activity.binding.organizationList.expandGroup(i);
        }
        activity.organizationAdapter.notifyDataSetChanged();
    }
}

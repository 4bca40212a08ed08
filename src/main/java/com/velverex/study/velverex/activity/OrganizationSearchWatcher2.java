/*
 * Filters the organization list as the search text changes. The adapter's group and child lists
 * are rebuilt from the activity's full parentList and childList. An empty query restores both
 * lists whole. Otherwise the user's own shop, if it has a name, is added as a group of its own,
 * and each remaining group keeps only the children whose shop name contains the query. Every group
 * is then expanded and the adapter refreshed.
 */
package com.velverex.study.velverex.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.velverex.study.velverex.entity.OrganizationBean;
import com.velverex.study.velverex.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

class OrganizationSearchWatcher2 implements TextWatcher {
    final OrganizationActivity2 activity;

    OrganizationSearchWatcher2(OrganizationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The method returns early while the view model's organization field is null.
        if (activity.viewModel.organization == null) {
            return;
        }
        String query = editable.toString();
        // The adapter lists are cleared in place, so parentList and childList must be separate
        // lists for the full data to survive.
        activity.organizationAdapter.getGroupData().clear();
        activity.organizationAdapter.getChildrenData().clear();
        if ("".equals(query)) {
            activity.organizationAdapter.getGroupData().addAll(activity.parentList);
            activity.organizationAdapter.getChildrenData().addAll(activity.childList);
        } else {
            //遍历所有分组项目 和组内成员数据
            OrganizationBean userBean = activity.viewModel.organization.get();
            int index = 0;

            if (userBean.getMyShop() != null && userBean.getMyShop().getShopName() != null) {
                List<UserBean.ShopsBean> users = new ArrayList<>();
                users.add(userBean.getMyShop());
                activity.organizationAdapter.getGroupData().add("我的机构");
                activity.organizationAdapter.getChildrenData().add(users);
                // When the own-shop group is added, the loop below starts at 1 and skips the first
                // entry of parentList and childList.
                index = 1;
            }

            for (int i = index; i < activity.parentList.size(); i++) {
                boolean addParent = false;
                int groupIndex = 0;
                for (int j = 0; j < activity.childList.get(i).size(); j++) {
                    // The match is a case-sensitive substring test; e.g. the query "abc" matches
                    // "xabcx" but not "ABC".
                    if (activity.childList.get(i).get(j).getShopName().contains(query)) {//过滤搜索关键字
                        if (addParent) {
                            activity.organizationAdapter.getChildrenData().get(groupIndex).add(activity.childList.get(i).get(j));
                        } else {
                            // The first match creates the group and records its position, so later
                            // matches from the same source group are appended to it.
                            groupIndex = activity.organizationAdapter.getChildrenData().size();
                            addParent = true;
                            activity.organizationAdapter.getGroupData().add(activity.parentList.get(i));
                            List<UserBean.ShopsBean> users = new ArrayList<>();
                            users.add(activity.childList.get(i).get(j));
                            activity.organizationAdapter.getChildrenData().add(users);
                        }
                    }
                }
            }
        }
        //遍历二级item显示
        for (int i = 0; i < activity.organizationAdapter.getGroupCount(); i++) {
            activity.binding.organizationList.expandGroup(i);
        }
        activity.organizationAdapter.notifyDataSetChanged();
    }
}

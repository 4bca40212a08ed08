/*
 * Binds an expandable list of organizations in which groups are category titles given as strings
 * and children are shop entries, with item views supplied through the base adapter's holder.
 */
package com.velverex.study.velverex.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.UserBean;

import unnamed.BaseExpandableAdapter;

//管理学校那个扩展列表适配器
class OrganizationExpandAdapter extends BaseExpandableAdapter<UserBean.ShopsBean, String> {
    final OrganizationActivity2 activity;

    OrganizationExpandAdapter(OrganizationActivity2 activity, Context pContext, int groupLayoutId, int childLayoutId) {
        super(pContext, groupLayoutId, childLayoutId);
        this.activity = activity;
    }

    @Override
    protected void convertChild(BaseExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild, UserBean.ShopsBean userBean) {
        ((TextView) holder.getView(R.id.tv_child_organization)).setText(userBean.getShopName());
        View view = holder.getView(R.id.view);
        // The divider view shows only under the last child, so each group ends with exactly one
        // divider.
        if (isLastChild) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convertGroup(BaseExpandableAdapter.ViewHolder holder, int groupPosition, boolean isExpanded, String parent) {
        ((TextView) holder.getView(R.id.tv_parent_organization)).setText(parent);
        ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
        // The arrow icon follows isExpanded, so it changes whenever the list redraws the group
        // after it is expanded or collapsed.
        if (isExpanded) {
            iv_state.setImageResource(R.mipmap.icon_expansion);
        } else {
            iv_state.setImageResource(R.mipmap.icon_expandmore);
        }
    }
}

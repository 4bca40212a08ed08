/*
 * Shows organizations in an ExpandableListView with search. initViewObservable requests data for
 * AppConfig.currentShop's org id and parent id and builds OrganizationExpandAdapter. It then
 * registers helpers for organization updates, search text, child clicks and the view model's
 * response. Each helper receives this activity, so the package-private lists, adapter and
 * clickOrganization are state they can reach.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel2;
import com.velverex.study.velverex.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityOrganizationBinding3;
import unnamed.BaseExpandableAdapter;

public class OrganizationActivity2 extends BaseActivity<ActivityOrganizationBinding3, OrganizationViewModel2> {

    List<String> parentList=new ArrayList<>();

    List<List<UserBean.ShopsBean>> childList=new ArrayList<>();

    List<String> parentListShow=new ArrayList<>();

    List<List<UserBean.ShopsBean>> childListShow=new ArrayList<>();

    BaseExpandableAdapter<UserBean.ShopsBean,String> organizationAdapter;

    UserBean.ShopsBean clickOrganization;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_organization2;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (AppConfig.currentUser==null){
            // AppConfig.currentShop must be non-null here whichever branch runs.
            viewModel.netRequest(AppConfig.currentShop.getOrgId(),AppConfig.currentShop.getOrgParentId());
        }else {
            viewModel.netRequest(AppConfig.currentShop.getOrgId(),AppConfig.currentShop.getOrgParentId());
        }

        // Passing null removes the default expand indicator from the group rows.
        binding.organizationList.setGroupIndicator(null);
        // The adapter takes the child row layout first, then the parent row layout.
        organizationAdapter=new OrganizationExpandAdapter(this,this,R.layout.item_child_organization,R.layout.item_parent_organization);
        viewModel.organization.addOnPropertyChangedCallback(new OrganizationListCallback(this));

        binding.searchInput.addTextChangedListener(new OrganizationSearchWatcher2(this));

        binding.organizationList.setOnChildClickListener(new OrganizationChildClickListener(this));

        viewModel.response.addOnPropertyChangedCallback(new ShopSwitchCallback(this));

    }
}

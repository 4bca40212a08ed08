/*
 * Shows a searchable vertical list. initData adds a black ItemDividerDecoration and a vertical
 * LinearLayoutManager to the recycler view, then starts the first request. initViewObservable then
 * attaches OrganizationSearchWatcher to the search input and OrganizationScrollCallback to the
 * view model's pageIndexLiveData, and both receive this activity.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel;
import com.velverex.study.velverex.weight.ItemDividerDecoration;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityOrganizationBinding;

public class OrganizationActivity extends BaseActivity<ActivityOrganizationBinding, OrganizationViewModel> {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_organization;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.addItemDecoration(new ItemDividerDecoration(this,1,0,getResources().getColor(R.color.black)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Sent after the layout manager is set, since RecyclerView lays out no items without one.
        viewModel.netRequest();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.searchInput.addTextChangedListener(new OrganizationSearchWatcher(this));

        viewModel.pageIndexLiveData.observe(this,new OrganizationScrollCallback(this));

    }
}

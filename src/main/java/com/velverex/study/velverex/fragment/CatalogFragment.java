/*
 * Shows a chapter-and-section tree in an expandable list. initData builds a CatalogAdapter with
 * separate parent and child row layouts and attaches it. setData then copies each chapter into the
 * adapter's group data and its section list into the child data, refreshes the list and expands
 * every group. setData reads the adapter field, so initData has to run first.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.fragment.viewmodel.CatalogViewModel;
import com.velverex.study.velverex.weight.popwindow.DoPaperPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.BaseExpandableAdapter;
import unnamed.CatalogFragmentBinding;

public class CatalogFragment extends me.goldze.mvvmhabit.base.BaseFragment<CatalogFragmentBinding, CatalogViewModel> {

    BaseExpandableAdapter<VideoDetailsBean.ChaptersListBean.SectionsListBean, VideoDetailsBean.ChaptersListBean>
            expandableListAdapter;
    DoPaperPopup popDoPaper;
    VideoDetailsBean videoDetailsBean;

    @Override
    public void initData() {
        super.initData();
        // Passing null removes the list's default expand and collapse indicator.
        binding.expandableListView.setGroupIndicator(null);
        expandableListAdapter = new CatalogAdapter(this, mActivity, R.layout.item_expadablelist_child, R.layout.item_expadablelist_parent);
        binding.expandableListView.setAdapter(expandableListAdapter);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_catalog;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public void setData(VideoDetailsBean videoDetailsBean){
        this.videoDetailsBean = videoDetailsBean;
        // If setData is called before initData, the details are still stored in videoDetailsBean,
        // but the list stays empty and a toast is shown.
        if(expandableListAdapter == null){
            ToastUtils.showLong("二级列表还没有初始化");
            return;
        }
        if (videoDetailsBean == null || videoDetailsBean.getChaptersList() == null) {
            return;
        }
        // Group i and child list i are added together, so each chapter's index matches the index
        // of its sections. For example, 3 chapters become groups 0 to 2, each paired with its own
        // list. Entries are appended after whatever the adapter already holds.
        for (int i = 0; i < videoDetailsBean.getChaptersList().size(); i++) {
            expandableListAdapter.getGroupData().add(videoDetailsBean.getChaptersList().get(i));
            expandableListAdapter.getChildrenData().add(videoDetailsBean.getChaptersList().get(i).getSectionsList());
        }
        expandableListAdapter.notifyDataSetChanged();
        // Expansion comes after notifyDataSetChanged, so getGroupCount already counts the new
        // chapters and every group starts open.
        for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
            binding.expandableListView.expandGroup(i);
        }
    }
}

/*
 * Handles clicks on a catalog section's practice line by passing the section's paper id to the
 * catalog view model's practicePaper. CatalogAdapter attaches this listener only to sections whose
 * paper id is not 0.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.fragment.viewmodel.CatalogViewModel;

class SectionPracticeClickListener implements View.OnClickListener {
    final CatalogAdapter adapter;
    final VideoDetailsBean.ChaptersListBean.SectionsListBean section;

    SectionPracticeClickListener(CatalogAdapter adapter, VideoDetailsBean.ChaptersListBean.SectionsListBean section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        ((CatalogViewModel) adapter.fragment.viewModel).practicePaper(section.getPaperid());
    }
}

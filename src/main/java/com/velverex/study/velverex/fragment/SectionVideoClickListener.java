/*
 * Handles clicks on a catalog section title. When the catalog fragment sits in
 * CourseVideoActivity, it asks that activity to switch playback to the section's URL. In any other
 * host activity, the click does nothing.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.entity.VideoDetailsBean;

class SectionVideoClickListener implements View.OnClickListener {
    final CatalogAdapter adapter;
    final VideoDetailsBean.ChaptersListBean.SectionsListBean section;

    SectionVideoClickListener(CatalogAdapter adapter, VideoDetailsBean.ChaptersListBean.SectionsListBean section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.mActivity instanceof CourseVideoActivity) {
            ((CourseVideoActivity) adapter.fragment.mActivity).switchPlay(section.getURL());
        }
    }
}

/*
 * Shows a course catalog as an expandable list, with chapters as groups and their sections as
 * children. Each group row shows the chapter name and number, with an icon that follows the
 * expanded state. Each child row shows the section name, and a click on it asks the host activity
 * to play that section's video. A child row can also show a practice line, and a click on it asks
 * the catalog view model to open the section's paper. The owning fragment is kept so that both
 * click listeners can reach its activity and view model.
 */
package com.velverex.study.velverex.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.VideoDetailsBean;

import unnamed.BaseExpandableAdapter;

class CatalogAdapter extends BaseExpandableAdapter<VideoDetailsBean.ChaptersListBean.SectionsListBean, VideoDetailsBean.ChaptersListBean> {
    /**
     * Read by SectionVideoClickListener and SectionPracticeClickListener to reach the fragment's
     * activity and view model.
     */
    final CatalogFragment fragment;

    CatalogAdapter(CatalogFragment fragment, Context context, int layoutId, int variableId) {
        super(context, layoutId, variableId);
        this.fragment = fragment;
    }

    @Override
    protected void convertChild(BaseExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild, VideoDetailsBean.ChaptersListBean.SectionsListBean object) {
        TextView sectionTitle = (TextView) holder.getView(R.id.tv_section_title);
        sectionTitle.setText(object.getSectionName());
        TextView sectionPractice = (TextView) holder.getView(R.id.tv_section_practice);
        sectionTitle.setOnClickListener(new SectionVideoClickListener(this,object));
        // A paper id of 0 hides the practice line and attaches no listener to it. Any other id
        // shows the section number, four spaces, then the paper title, for example "3    Chapter
        // quiz".
        if(object.getPaperid()==0){
            sectionPractice.setVisibility(View.GONE);
        }else {
            sectionPractice.setVisibility(View.VISIBLE);
            sectionPractice.setText(object.getSectionNo()+"    "+object.getPaperTitle());
            sectionPractice.setOnClickListener(new SectionPracticeClickListener(this,object));
        }
    }

    @Override
    protected void convertGroup(BaseExpandableAdapter.ViewHolder holder, int groupPosition, boolean isExpand, VideoDetailsBean.ChaptersListBean object) {
        TextView textView = (TextView) holder.getView(R.id.tv_catalog_parent);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_parent);
        // Collapsed groups show icon_expandmore and expanded groups show icon_expansion.
        if (!isExpand) {
            imageView.setImageResource(R.mipmap.icon_expandmore);
        } else {
            imageView.setImageResource(R.mipmap.icon_expansion);
        }
        // The chapter name comes first, then two spaces, then the number, for example "Basics  1".
        textView.setText(object.getChapterName() + "  " + object.getChapterNo());
    }

}

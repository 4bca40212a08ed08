/*
 * Binds each topic row of a floor list, setting the title text and loading the cover image with
 * Glide; items that are not a FloorDetailBean are left unbound.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.FloorDetailBean;

import java.util.List;

/**
 * The adapter is raw-typed, so convert receives Object and checks the type itself.
 */
class FloorCourseAdapter extends BaseQuickAdapter {
    final FloorDataObserver observer;

    FloorCourseAdapter(FloorDataObserver observer, int layoutResId, List data) {
        super(layoutResId, data);
        this.observer = observer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        if (o instanceof FloorDetailBean) {
            FloorDetailBean floorDetailBean = (FloorDetailBean) o;
            baseViewHolder.setText(R.id.tv_title, floorDetailBean.getTitle());
            // The image request uses the owning Floor's context, reached through the observer,
            // cast to Context.
            Glide.with((Context) observer.floor.context).load(floorDetailBean.getImage_url()).into((ImageView) baseViewHolder.getView(R.id.iv_cover));
        }
    }
}

/*
 * Binds each cell of the two-column learning grid: title, a cover image loaded through Glide, and
 * the visit count with a "人学过" suffix. Items that are not a FloorDetailBean are skipped.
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

class FloorLearnGridAdapter extends BaseQuickAdapter {
    final FloorDataObserver observer;

    FloorLearnGridAdapter(FloorDataObserver observer, int layoutResId, List data) {
        super(layoutResId, data);
        this.observer = observer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        if (o instanceof FloorDetailBean) {
            FloorDetailBean floorDetailBean = (FloorDetailBean) o;
            baseViewHolder.setText(R.id.tv_product_name, floorDetailBean.getTitle());
            Glide.with((Context) observer.floor.context).load(floorDetailBean.getImage_url()).into((ImageView) baseViewHolder.getView(R.id.iv_learn));
            // The count is joined to the suffix by string concatenation, so a count of 12 shows as
            // "12人学过".
            baseViewHolder.setText(R.id.tv_visit_count, floorDetailBean.getVisit_count() + "人学过");
        }
    }
}

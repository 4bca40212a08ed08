/*
 * Binds each row of a resource floor: the title, the visit count with a "人阅读" suffix, and an icon
 * chosen from the item's image URL.
 */
package com.velverex.study.velverex.weight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.FloorDetailBean;
import com.velverex.study.velverex.utils.GetResourceType;

import java.util.List;

class FloorResourceAdapter extends BaseQuickAdapter {
    final FloorDataObserver observer;

    FloorResourceAdapter(FloorDataObserver observer, int layoutResId, List data) {
        super(layoutResId, data);
        this.observer = observer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        if (o instanceof FloorDetailBean) {
            FloorDetailBean floorDetailBean = (FloorDetailBean) o;
            baseViewHolder.setText(R.id.tv_title, floorDetailBean.getTitle());
            // Concatenation gives, for a count of 5, the text "5人阅读".
            baseViewHolder.setText(R.id.tv_ownername, floorDetailBean.getVisit_count() + "人阅读");
            // No image is downloaded here; GetResourceType turns the URL string into a drawable
            // resource id for the icon view.
            baseViewHolder.setImageResource(R.id.iv_resource, GetResourceType.getResourceType(floorDetailBean.getImage_url()));
        }
    }
}

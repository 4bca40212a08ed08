/*
 * List adapter for the first-level rows of CenterListActivity's category popup; the activity is
 * kept only to look up color resources while each row is bound.
 */
package com.velverex.study.velverex.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.CategoryBean;

import java.util.List;

/**
 * Grade rows of the category popup (first level) on CenterListActivity: shows the category name and highlights the selected entry.
 */
class CenterCategoryAdapter extends BaseQuickAdapter<CategoryBean.CategorysBean, BaseViewHolder> {
    final CenterListActivity activity;

    CenterCategoryAdapter(CenterListActivity activity, int layoutResId, List<CategoryBean.CategorysBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.CategorysBean item) {
        TextView name = helper.getView(R.id.tv_pop_name);
        name.setText(item.getName());
        // The color is set on every bind, whether the item is selected or not, because a recycled
        // row would otherwise keep its previous color.
        name.setTextColor(activity.getResources().getColor(item.isSelect() ? R.color.themeGreen : R.color.titleText));
    }
}

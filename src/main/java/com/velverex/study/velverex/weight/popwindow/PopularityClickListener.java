/*
 * Click handler for the popularity sort option of a SortFilterPopup. It sets sortOrder to 3,
 * highlights that option in theme green with the sort background, and resets the favorable-rate
 * and comprehensive options to grey text on white.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;

import com.velverex.study.velverex.R;

class PopularityClickListener implements View.OnClickListener {
    final SortFilterPopup owner;
    final Context context;

    PopularityClickListener(SortFilterPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Written straight into the owner's package-private field, which getSortOrder returns.
        owner.sortOrder = 3;
        owner.tvPopularity.setTextColor(context.getResources().getColor(R.color.themeGreen));
        owner.tvPopularity
                .setBackground(context.getResources().getDrawable(R.drawable.item_list_sort));
        owner.tvFavorableRate
                .setTextColor(context.getResources().getColor(R.color.textGrey));
        owner
                .tvFavorableRate.setBackgroundColor(context.getResources().getColor(R.color.white));
        owner.tvComprehensive
                .setTextColor(context.getResources().getColor(R.color.textGrey));
        owner.tvComprehensive
                .setBackgroundColor(context.getResources().getColor(R.color.white));
    }

}

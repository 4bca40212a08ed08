/*
 * Click handler for the favorable-rate sort option of a SortFilterPopup. It sets sortOrder to 2,
 * highlights that option in theme green with the sort background, and resets the comprehensive and
 * popularity options to grey text on white.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;

import com.velverex.study.velverex.R;

class FavorableRateClickListener implements View.OnClickListener {
    final SortFilterPopup owner;
    final Context context;

    FavorableRateClickListener(SortFilterPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Written straight into the owner's package-private field, which the owner's getSortOrder
        // returns.
        owner.sortOrder = 2;
        owner.tvFavorableRate.setTextColor(context.getResources()
                .getColor(R.color.themeGreen));
        owner.tvFavorableRate
                .setBackground(context.getResources().getDrawable(R.drawable.item_list_sort));
        owner.tvComprehensive
                .setTextColor(context.getResources().getColor(R.color.textGrey));
        owner.tvComprehensive
                .setBackgroundColor(context.getResources().getColor(R.color.white));
        owner.tvPopularity
                .setTextColor(context.getResources().getColor(R.color.textGrey));
        owner.tvPopularity
                .setBackgroundColor(context.getResources().getColor(R.color.white));
    }
}

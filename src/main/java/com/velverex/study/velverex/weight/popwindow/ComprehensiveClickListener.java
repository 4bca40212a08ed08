/*
 * Click handler for the comprehensive sort option of a SortFilterPopup. It sets sortOrder to 1,
 * highlights that option in theme green with the sort background, and resets the favorable-rate
 * and popularity options to grey text on white.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.View;

import com.velverex.study.velverex.R;

class ComprehensiveClickListener implements View.OnClickListener {
    final SortFilterPopup owner;
    final Context context;

    ComprehensiveClickListener(SortFilterPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        owner.sortOrder = 1;
        // The three sort listeners share this pattern: each highlights its own option and greys
        // the other two, so exactly one sort option looks selected after any click.
        owner.tvComprehensive.setTextColor(context.getResources()
                .getColor(R.color.themeGreen));
        owner.tvComprehensive
                .setBackground(context.getResources().getDrawable(R.drawable.item_list_sort));
        owner.tvFavorableRate.setTextColor(context.getResources()
                .getColor(R.color.textGrey));
        owner.tvFavorableRate.setBackgroundColor(context.getResources()
                .getColor(R.color.white));
        owner.tvPopularity
                .setTextColor(context.getResources().getColor(R.color.textGrey));
        owner.tvPopularity
                .setBackgroundColor(context.getResources().getColor(R.color.white));
    }
}

package com.velverex.study.velverex.weight;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;

/**
 * The bottom tab bar of the home pager (activity_homepager): four tabs in the order of the pages,
 * home_main, home_sort, home_learn and home_my. A tap shows the tab's page in the pager given to
 * setViewPager; setTabCurrenItem highlights the tab of the page shown.
 */
public class HomeTabBar extends LinearLayout {
    private static final int[] TAB_IDS = {R.id.home_main, R.id.home_sort, R.id.home_learn, R.id.home_my};
    private static final String[] TAB_TITLES = {"首页", "分类", "学习", "我的"};
    private static final int COLOR_SELECTED = Color.parseColor("#1AAD19");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final TextView[] tabs = new TextView[TAB_IDS.length];
    private ViewPager viewPager;
    private int current = -1;

    public HomeTabBar(Context context) {
        this(context, null);
    }

    public HomeTabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = new TextView(context);
            tab.setId(TAB_IDS[i]);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(COLOR_NORMAL);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                    setTabCurrenItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        setTabCurrenItem(0);
    }

    /** Taps on a tab show its page in this pager; the pager's current page is highlighted. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            setTabCurrenItem(viewPager.getCurrentItem());
        }
    }

    /** Highlights the tab at this index (the page shown) and clears the others. */
    public void setTabCurrenItem(int index) {
        if (index < 0 || index >= tabs.length || index == current) {
            return;
        }
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}

/*
 * Shows a two-page swipe guide on first launch and otherwise sends the user straight to
 * JoinMeetingActivity. onCreate first drops a repeated launch, registers with HstActivityManager
 * and goes fullscreen. initData then reads a stored flag; when the flag is set it opens the join
 * screen and finishes. Otherwise initView fills the ViewPager and initPoint adds one dot per page.
 * After layout, initPoint measures the dot spacing that GuideViewPagerChangeListener uses to slide
 * the red dot. enterOnClick stores the flag so that later launches skip the guide.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.GuideViewPagerAdapter;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.config.ServerConfig;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;

/**
 * 新手引导Activity
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Doubles as the SharedPreferences file name in initData, so changing it makes the stored
     * guide flag unreadable and the guide shows again.
     */
    private static final String TAG = "Guide2Activity";
    private static final String HAS_SHOW_GUIDE = "has_show_guide";
    /**
     * 本Activity是否已经启动过
     */
    private static boolean isStarted = false;
    /**
     * 小圆点之间的间隔大小
     */
    private int pointWidth;
    private ArrayList<View> guideViews;
    private LinearLayout llGroup;
    private View redPointView;
    private SharedPreferences sharedPreferences;

    public GuideActivity() {
        guideViews = new ArrayList<>();
    }

    /**
     * 初始化界面数据
     */
    private boolean initData() {
        AnalyticsTracker.onEvent(this, "app_launch");
        // Reads the private file named after TAG; enterOnClick writes HAS_SHOW_GUIDE into the same
        // instance.
        sharedPreferences = getSharedPreferences(TAG, MODE_PRIVATE);
        boolean hasShowGuide = sharedPreferences.getBoolean(HAS_SHOW_GUIDE, false);
        if (hasShowGuide) {
            try {
                // On this path, a failure to start the next screen is logged and reported as
                // false, which makes onCreate finish.
                startJoinActivity();
            } catch (IllegalArgumentException e) {
                LogUtil.e(TAG,"startJoinActivity fail");
                return false;
            }
        } else {
            ServerConfig.initSharePreference(this);
        }
        return true;
    }

    /**
     * 初始化引导页小圆点
     */
    private void initPoint() {
        // 添加小圆点
        for (int i = 0; i < guideViews.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.launcher_point);
            float density = getResources().getDisplayMetrics().density;
            // Dot size is 8dp in pixels, for example density 2.0 gives 16px; every dot after the
            // first gets the same value as left margin, so dot lefts are 32px apart.
            int width = (int) (8 * density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            if (i > 0) {
                layoutParams.leftMargin = width;
            }
            view.setLayoutParams(layoutParams);
            llGroup.addView(view);
        }
        llGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call so the spacing is measured once, not on every
                        // later layout pass.
                        llGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Needs at least two dots, which the two pages added in initView provide;
                        // with the 16px example, lefts 0 and 32 give pointWidth 32.
                        pointWidth = llGroup.getChildAt(1).getLeft() -
                                llGroup.getChildAt(0).getLeft();
                    }
                });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View guidePage2 = LayoutInflater.from(this).inflate(R.layout.guide_page_2, null);
        guideViews.add(guidePage2);

        View guidePage3 = LayoutInflater.from(this).inflate(R.layout.guide_page_3, null);
        guideViews.add(guidePage3);

        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        llGroup = (LinearLayout) findViewById(R.id.rl_point_group);

        // onPageScrolled casts this view's layout params to RelativeLayout.LayoutParams, so its
        // parent in the layout must be a RelativeLayout.
        redPointView = findViewById(R.id.point_red);
        // 添加界面适配器
        vpGuide.setAdapter(new GuideViewPagerAdapter(guideViews));
        // 设置滑动监听器
        vpGuide.addOnPageChangeListener(new GuideViewPagerChangeListener());
    }

    private void startJoinActivity() {
        Intent intent = new Intent(GuideActivity.this, JoinMeetingActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 处理进入按钮的点击
     */
    public void enterOnClick(View v) {
        // Flag is written before leaving so the next launch takes the skip path in initData.
        sharedPreferences.edit().putBoolean(HAS_SHOW_GUIDE, true).apply();
        startJoinActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate()");

        // Only finishes when this is a repeat launch and the activity manager still holds an
        // active activity; a repeat after everything closed runs normally.
        if (isStarted && HstActivityManager.getInstance().hasActiveActivity()) {
            LogUtil.i(TAG, "app have started, finish and return now");
            finish();
            return;
        }
        isStarted = true;
        HstActivityManager.getInstance().addActivity(this);

        // Kept ahead of the layout call, since window features have to be requested before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DeviceUtil.setSceernOrient(this, R.layout.activity_guide);
        if (!initData()) {
            finish();
            return;
        }

        initView();
        initPoint();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity from onCreate.
        HstActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 引导页面切换监听器
     */
    private class GuideViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Margin equals pointWidth times fractional pages scrolled; with pointWidth 32,
            // position 0 and offset 0.5 give 16, and position 1 at offset 0 gives 32.
            float leftMargin = pointWidth * positionOffset + position * pointWidth;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redPointView.getLayoutParams();
            params.leftMargin = (int) leftMargin;
            redPointView.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}

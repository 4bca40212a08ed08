/*
 * Main screen that hosts four tab fragments in a ViewPager kept in step with a tab bar. initData
 * builds the fragment list in a fixed order: home, sort, learn, my. Those indices are the page
 * positions that navigation, network-change handling and refreshView depend on. On API 23 and up
 * it also requests runtime permissions. Leaving takes two back presses within two seconds. A
 * network change, or a refreshView call, reloads data in whichever fragments have the expected
 * types.
 */
package com.velverex.study.velverex.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.HomePagerViewModel;
import com.velverex.study.velverex.fragment.HomeFragment;
import com.velverex.study.velverex.fragment.LearnFragment;
import com.velverex.study.velverex.fragment.MyFragment;
import com.velverex.study.velverex.fragment.SortFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityHomepagerBinding;
import unnamed.LivePagerAdapter;

public class HomePagerActivity extends BaseActivity<ActivityHomepagerBinding, HomePagerViewModel> implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {
    private LivePagerAdapter homePagerAdapter;
    /**
     * Order matters: index 0 to 3 matches the positions used in onNavigationItemSelected,
     * onNetChange and refreshView.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always just
     * shows the toast.
     */
    private long mPressedTime = 0;
    @Override
    public void initData() {
        super.initData();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SortFragment());
        fragmentList.add(new LearnFragment());
        fragmentList.add(new MyFragment());
        homePagerAdapter = new LivePagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit equal to the page count (4) keeps every fragment alive instead of letting the
        // pager destroy off-screen pages.
        binding.pager.setOffscreenPageLimit(fragmentList.size());
        binding.pager.setAdapter(homePagerAdapter);
        binding.pager.setOnPageChangeListener(this);
        binding.tabBar.setViewPager(binding.pager);
        /*
         * 23 以上动态申请权限
         *
         */
        if (Build.VERSION.SDK_INT >= 23) {

            String[] strings ={Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.GET_ACCOUNTS,Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 123. onRequestPermissionsResult below has an empty body, so grants and
            // denials get no further handling here.
            ActivityCompat.requestPermissions(this, strings, 123);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_homepager;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public HomePagerViewModel initViewModel() {
        return ViewModelProviders.of(this).get(HomePagerViewModel.class);
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 are 1500 apart, so the second one exits. If the
        // second comes at 13000, the 3000 gap only shows the toast again and restarts the timer.
        if ((mNowTime - mPressedTime) > 2000) {
            ToastUtils.showLong("再按一次退出");
            mPressedTime = mNowTime;
        } else {//退出程序
            this.finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Maps each menu id to its page position in fragmentList: main 0, sort 1, learn 2, my 3.
        switch (item.getItemId()) {
            case R.id.home_learn:
                binding.pager.setCurrentItem(2);
                break;
            case R.id.home_main:
                binding.pager.setCurrentItem(0);
                break;
            case R.id.home_my:
                binding.pager.setCurrentItem(3);
                break;
            case R.id.home_sort:
                binding.pager.setCurrentItem(1);
                break;
        }
        // Returning false tells BottomNavigationView not to mark the item as selected. The tab
        // highlight follows onPageSelected instead.
        return false;
    }



    @Override
    public void onNetChange(int netState) {
        //网络变化的监听
        if (netState != -1) {
            // These guards stop the method when the binding or pager is not ready, or when the
            // current page has no fragment. This keeps the list lookups below within range.
            if (binding == null || binding.pager == null || binding.pager.getCurrentItem() < 0)
                return;
            if (fragmentList.size() <= binding.pager.getCurrentItem() || fragmentList.get(binding.pager.getCurrentItem()) == null)
                return;
            // Flags every section for refresh through the shared AppConfig.refreshBean. Only the
            // home page reloads at once, and only when it is the current page.
            AppConfig.refreshBean.setAll2Refresh();
            if (binding.pager.getCurrentItem() == 0 && fragmentList.get(0) instanceof HomeFragment) {
                ((HomeFragment) fragmentList.get(0)).netRequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar highlight in step when the user swipes between pages.
        binding.tabBar.setTabCurrenItem(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void refreshView() {
        // Indices 0 to 2 are read below, so fewer than three fragments means nothing is done.
        if (fragmentList == null || fragmentList.size() < 3) return;
        if (fragmentList.get(0) instanceof HomeFragment) {
            ((HomeFragment) fragmentList.get(0)).netRequest();
        }
        if (fragmentList.get(1) instanceof SortFragment) {
            ((SortFragment) fragmentList.get(1)).netRequest();
        }
        if (fragmentList.get(2) instanceof LearnFragment) {
            LearnFragment fragment = (LearnFragment) fragmentList.get(2);
        }
    }

    /**
     * Lets other code switch tabs by page position, using the order set in initData.
     */
    public void setCurrentPager(int position) {
        binding.pager.setCurrentItem(position);
    }
}

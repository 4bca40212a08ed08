/*
 * The home screen: it shows the current shop's name as the title, a banner and a stack of floor
 * views built from view-model data, and shows either a teacher layout or a student layout
 * depending on the current user. Loading goes through netRequest, which first updates the title
 * and layouts and then asks the view model to load. It runs on lazyLoad, and again when the shared
 * AppConfig.refreshBean flag is set and the fragment becomes visible or resumes; the flag is
 * cleared each time. The shop and the user come from static AppConfig fields that other screens
 * share.
 */
package com.velverex.study.velverex.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BannerBean;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;
import com.velverex.study.velverex.utils.ShopUtils;
import com.velverex.study.velverex.weight.Floor;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeFragmentBinding;

public class HomeFragment extends me.goldze.mvvmhabit.base.BaseFragment<HomeFragmentBinding, HomeFragmentViewModel> {
    List<BannerBean> bannerBeanList;
    List<String> bannerImages = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public HomeFragmentViewModel initViewModel() {
        // Uses the fragment-scoped ViewModelProviders lookup, so the same view model instance is
        // returned for as long as this fragment lives.
        return ViewModelProviders.of(this).get(HomeFragmentViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A first run enters without a shop: the stored or default one is loaded as isTeacherView does.
        if (AppConfig.currentShop == null) AppConfig.currentShop = ShopUtils.getShop();
        viewModel.title.set(AppConfig.currentShop.getShopName());
        viewModel.banners.observe(this, new HomeBannerObserver(this));
        binding.banner.setOnBannerListener(new HomeBannerClickListener(this));
        viewModel.loading.addOnPropertyChangedCallback(new HomeFocusPopupCallback(this));
        viewModel.liveNotices.addOnPropertyChangedCallback(new HomeShopVisibilityCallback(this));
        //楼层布局 FLoor
        viewModel.floors.observe(this, floors -> {
            // If the container is null, this emission is ignored.
            if (binding.floorContainer == null) {
                return;
            }
            // Old floors are cleared first, so each emission replaces the whole stack rather than
            // adding to it, with one Floor view per FloorBean in list order.
            binding.floorContainer.removeAllViews();
            for (FloorBean floor : floors) {
                Floor floor1 = new Floor(mActivity);
                floor1.initView(floor);
                binding.floorContainer.addView(floor1);
            }
            // Posted to the container's message queue, so it runs after this callback returns and
            // the new floor views are attached.
            binding.floorContainer.post(new HomeBannerLayoutRunnable(this));
        });
    }


    //用来加载网络数据
    public void netRequest() {
        // Before the view model exists, nothing is refreshed or loaded.
        if (viewModel == null) {
            return;
        }
        isTeacherView();
        viewModel.requestNetWork();
    }

    public void isTeacherView() {
        if (viewModel != null) {
            if (AppConfig.currentShop == null) {
                AppConfig.currentShop = ShopUtils.getShop();
            }
            viewModel.title.set(AppConfig.currentShop.getShopName());
        }
        // Without a logged-in user, or when getBeTeacher equals "false", the student layout is
        // shown; any other value shows the teacher layout.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getBeTeacher().equals("false")) {
            binding.teacherLayout.setVisibility(View.GONE);
            binding.studentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.studentLayout.setVisibility(View.GONE);
            binding.teacherLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is cleared before loading, so a later onResume or visibility change does not
        // repeat the same refresh.
        if (isVisibleToUser && AppConfig.refreshBean.isRefreshHomeFragment()) {
            AppConfig.refreshBean.setRefreshHomeFragment(false);
            netRequest();
        }
        // This runs on every visibility change, even when the fragment is hidden, but the title is
        // set only when the shop, its name and the view model all exist.
        if (AppConfig.currentShop == null || AppConfig.currentShop.getShopName() == null || viewModel == null) {
            return;
        }
        viewModel.title.set(AppConfig.currentShop.getShopName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.refreshBean.isRefreshHomeFragment()) {
            // Returning here leaves the refresh flag set, so the load happens on a later resume or
            // visibility change once the view model exists.
            if (viewModel == null) {
                return;
            }
            AppConfig.refreshBean.setRefreshHomeFragment(false);
            viewModel.title.set(AppConfig.currentShop.getShopName());
            netRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }

    @Override
    protected void lazyLoad() {
        // The first data load happens here rather than in initData.
        super.lazyLoad();
        netRequest();
    }
}

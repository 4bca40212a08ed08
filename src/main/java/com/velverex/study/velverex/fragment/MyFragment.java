/*
 * Drives the personal tab. It loads profile data through the view model and shows a login popup
 * whenever the tab becomes visible without a signed-in user. When a shared flag says the profile
 * changed, it redraws the avatar, nick and learned text. Global state in AppConfig (currentUser,
 * refreshBean, myPageNeedRefresh) decides which path runs, and each flag is cleared as it is read,
 * so one change leads to one reload. Observers added in initViewObservable react to the view
 * model's loginPrompt and selectedTab fields.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeMyViewModel;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.BaseHomeMyBinding;

public class MyFragment extends BaseFragment<BaseHomeMyBinding, HomeMyViewModel> {

    /**
     * Created on the first visible call without a login and reused afterwards, so its click and
     * dismiss listeners are attached only once.
     */
    LoginPopup loginPop;
    /**
     * Kept per instance, so the delayed avatar task is posted once for each fragment object, even
     * if initData runs again.
     */
    private boolean first = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        if (first) {
            first = false;
            //延迟3s执行
            Handler handler = new Handler();
            // The handler is bound to the calling thread's looper, so the runnable runs there 3000
            // ms later; it keeps a reference to this fragment until then.
            handler.postDelayed(new MyAvatarRunnable(this), 3000);
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (AppConfig.currentUser != null) {
            //如果登录了,判断是否老师
            if (AppConfig.currentUser.getBeTeacher().equals("true")) {
                viewModel.messageVisible.set(true);
            } else {
                viewModel.messageVisible.set(false);
            }
        }
        viewModel.loginPrompt.addOnPropertyChangedCallback(new LoginPopObserver(this));
        viewModel.selectedTab.addOnPropertyChangedCallback(new BadgeCountObserver(this));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        viewModel.netRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when another screen has set AppConfig.myPageNeedRefresh; the flag
        // is cleared first, so the next resume does not reload again.
        if (viewModel != null && viewModel.selectedTab != null && AppConfig.myPageNeedRefresh) {
            AppConfig.myPageNeedRefresh = false;
            viewModel.netRequest();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (AppConfig.currentUser == null) {
                //没有登录
                if (loginPop == null) {
                    loginPop = new LoginPopup(mActivity);
                    loginPop.showPopupWindow();
                    loginPop.getTvSure().setOnClickListener(new MyLoginClickListener(this));

                    //遮罩层取消事件
                    loginPop.setOnDismissListener(new MyPopupDismissListener(this));
                } else {
                    loginPop.showPopupWindow();
                }

            } else {
                //我的页面  如果个人信息刷新
                if (AppConfig.refreshBean.isRefreshMyHome()) {
                    AppConfig.refreshBean.setRefreshMyHome(false);
                    Glide.with(mActivity).load(AppConfig.currentUser.getPhoto()).into(binding.avatarImage);
                    binding.nickText.setText(AppConfig.currentUser.getNick());
                    binding.learnedText.setText(AppConfig.currentUser.getLearned());
                    if (viewModel != null) {
                        viewModel.netRequest();
                        if (AppConfig.currentUser != null) {
                            //如果登录了,判断是否老师
                            if (AppConfig.currentUser.getBeTeacher().equals("true")) {
                                viewModel.messageVisible.set(true);
                            } else {
                                viewModel.messageVisible.set(false);
                            }
                        }
                    }
                }
                // Runs on every visible call with a user: a null or empty photo URL falls back to
                // the default head image.
                if (AppConfig.currentUser == null || AppConfig.currentUser.getPhoto() == null || "".equals(AppConfig.currentUser.getPhoto())) {
                    binding.avatarImage.setImageResource(R.mipmap.head);
                }
            }
            // Runs on every visible call, whatever the login state.
            refreshLayout();
        }
    }


}

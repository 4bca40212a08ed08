/*
 * Holds the home screen's data and sends its requests. requestNetWork fires four separate calls
 * for floors, banners, hot news and live notices. Each call gets the lifecycle and scheduler
 * transformers and its own observer, which receives this view model and can reach its public
 * fields. The click commands wrap action objects built with this view model. focusShop and
 * focusShopExist send follow requests, whose results go to FollowObserver and
 * ToggleFollowObserver.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BannerBean;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.entity.HotNewsBean;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyCommand;

/**
 * des:首页viewModel
 */

public class HomeFragmentViewModel extends BaseViewModel {

    /**
     * Being LiveData, it keeps the last list it was given, and a newly attached observer receives
     * that list.
     */
    public android.arch.lifecycle.MutableLiveData<List<FloorBean>> floors = new android.arch.lifecycle.MutableLiveData<>();
    /**
     * 是否正在加载数据
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public boolean refreshing = false;

    public android.arch.lifecycle.MutableLiveData<List<BannerBean>> banners = new android.arch.lifecycle.MutableLiveData<>();
    public ObservableField<HotNewsBean> hotNews = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<List<LiveNoticeBean>> liveNotices = new ObservableField<>();

    /**
     * 直播
     */
    public ItemBinding<HomeNoticeItemViewModel> liveItemBinding = ItemBinding.of(3, R.layout.item_home_live);
    /**
     * Final, so bindings always see one adapter instance for liveItems.
     */
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HomeNoticeItemViewModel> liveItemBindings = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public ObservableList<HomeNoticeItemViewModel> liveItems = new ObservableArrayList<>();


    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);


    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * No request waits for another's result, so their observers can run in any order. Each request
     * is signed with DMD5.doubleMD5 over AppConfig.keySeed. The floor signature prefixes shopType,
     * the hot-news signature prefixes the user name, and the banner and live-notice signatures use
     * the seed alone.
     */
    public void requestNetWork() {
        // An anonymous user is sent as the empty string, so the hot-news parameters and signature
        // are built without a null.
        String userName = AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName();
        //楼层信息
        RetrofitClient.getInstance().create(ApiService.class).getSlideadsSetList(AppConfig.shopType, 1, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new FloorObserver(this));

        //首页banner
        RetrofitClient.getInstance().create(ApiService.class).getSlideads(AppConfig.shopType, 4, DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BannerObserver(this));

        //首页热点新闻
        RetrofitClient.getInstance().create(ApiService.class).findArticlesList(1, 1, userName, AppConfig.shopType, DMD5.doubleMD5(userName + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new HotNewsObserver(this));

        //首页直播预告
        RetrofitClient.getInstance().create(ApiService.class).getCourseList(1, 3, 0, AppConfig.shopType, 2, 6, 1, null, DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveNoticeObserver(this));


    }

    /**
     * Field initializers run before the constructor body, so every command exists as soon as the
     * view model does. Each wrapped action holds this instance so it can call back into it.
     */
    public ReplyCommand organizationCommand = new ReplyCommand(new OrganizationCommand(this));

    public ReplyCommand interactionListCommand = new ReplyCommand(new InteractionListCommand(this));

    //点击资源中心
    public ReplyCommand openResourceCenterCommand = new ReplyCommand(new OpenResourceCenterAction(this));

    //点击二级资源
    public ReplyCommand openStudyCenterCommand = new ReplyCommand(new OpenStudyCenterAction(this));

    //点击中心资源
    public ReplyCommand openCenterInfoCommand = new ReplyCommand(new OpenCenterInfoAction(this));

    //点击学校资源
    public ReplyCommand openSchoolCenterCommand = new ReplyCommand(new OpenSchoolCenterAction(this));

    //直播预告列表
    public ReplyCommand openLivePreviewCommand = new ReplyCommand(new OpenLivePreviewAction(this));

    //精彩视频
    public ReplyCommand openWonderfulVideoCommand = new ReplyCommand(new OpenWonderfulVideoAction(this));
    //精品名师
    public ReplyCommand openWonderfulCourseCommand = new ReplyCommand(new OpenWonderfulCourseAction(this));

    //热点新闻
    public ReplyCommand openHotNewsCommand = new ReplyCommand(new OpenHotNewsAction(this));
    //学习中心
    public ReplyCommand openCenterInfoPageCommand = new ReplyCommand(new OpenCenterInfoPageAction(this));
    //学习中心 直播预告
    public ReplyCommand liveNoticeCommand = new ReplyCommand(new OpenHotNewsDetailAction(this));

    //关注店铺
    public ReplyCommand focusShopCommand = new ReplyCommand(new FocusShopCommand(this));

    //去搜索
    public ReplyCommand searchCommand = new ReplyCommand(new SearchCommand(this));

    /**
     * Requires AppConfig.currentUser to be set, since its user name is read directly. The
     * signature input is userName, then shopType, then keySeed, joined as text; for example user
     * "u1" with shopType 2 gives "u12" followed by the seed.
     */
    public void focusShop() {
        String userName = AppConfig.currentUser.getUserName();
        int shopType = AppConfig.shopType;
        RetrofitClient.getInstance().create(ApiService.class).focusShop(userName, shopType, DMD5.doubleMD5(userName+shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new FollowObserver(this));
    }

    /**
     * Also requires a logged-in user, because currentUser.getId() is read directly. The response
     * goes to ToggleFollowObserver.
     */
    public void focusShopExist(){
        RetrofitClient.getInstance().create(ApiService.class).focusShopExist(AppConfig.currentUser.getId(), AppConfig.shopType, DMD5.doubleMD5(AppConfig.currentUser.getId()+ AppConfig.shopType+AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToggleFollowObserver(this));
    }

}

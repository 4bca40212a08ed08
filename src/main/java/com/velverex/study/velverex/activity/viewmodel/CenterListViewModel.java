/*
 * Loads one of several course or resource lists for a category screen, choosing the request from
 * type. Callers set type, and optionally the floor, category and order, then attach the refresh
 * and load-more listeners with initSmart and call netRequest. The four-argument overload picks an
 * ApiService call and hands the reply to an observer that receives this view model.
 * getCategoryList is a separate lookup that reports category entries through CategoryCallback.
 * Fields such as liveList, resourceList, learnList, firstLoad and uiObservables are the state
 * those observers and listeners share with the view.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.ReplyCommand;
import unnamed.CourseItemBinder;

public class CenterListViewModel extends BaseViewModel {
    public ObservableField<String> keyword = new ObservableField<>("");
    public FloorBean floor;

    public interface CategoryCallback{
        void callBack(List<CategoryBean.CategorysBean> categorys);
    }

    /**
     * Requests the categories under category for AppConfig.shopType, passing 0 as the third
     * argument and signing shopType followed by keySeed. The observer overrides only onSuccess, so
     * the callback runs only for a success code with a non-null category list; otherwise the
     * caller hears nothing.
     */
    public void getCategoryList(int category,  CategoryCallback callback) {
        RetrofitClient.getInstance().create(ISortLearnApi.class)
                .categoryList(AppConfig.shopType, category, 0, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new DefaultObserver<BasicResponse<CategoryBean>>() {
                    @Override
                    public void onSuccess(BasicResponse<CategoryBean> categoryBeanBasicResponse) {
                        if (categoryBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
                            if (categoryBeanBasicResponse.getObj().getCategorys() != null) {
                                callback.callBack( categoryBeanBasicResponse.getObj().getCategorys());
                            }
                        }

                    }
                });

    }

    public int getType() {
        return type;
    }

    int type;

    /**
     * Request filters kept between calls: netRequest replaces resourceType and order on every
     * call, null included, so a later netRequest() reuses them. courseSort, courseType and
     * courseFilter are derived from type, and nulls are sent unchanged as request arguments.
     */
    Integer resourceType = null;// 资源分类
    Integer courseType = null;// 课程类型
    Integer courseSort = null;// 课程排序
    Integer courseFilter = null;// 课程筛选
    Integer order = 0;// 排序


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stays null until setCatetoryId or setFloor supplies it; netRequest() unboxes it into an int
     * parameter, so one of them must run before that call.
     */
    Integer categoryId = null;

    /**
     * Overrides a category copied by setFloor; netRequest also overwrites it whenever it receives
     * a category other than -1.
     */
    public void setCatetoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    // 直播item
    public ItemBinding<CenterItemViewModel> liveItemBinding = ItemBinding.of(3, R.layout.item_center_list_live);
    public BindingRecyclerViewAdapter<CenterItemViewModel> liveItems = new BindingRecyclerViewAdapter<>();
    public List<CenterItemViewModel> liveList = new ArrayList<>();


    // 资源item
    public ItemBinding<CenterItemViewModel> recourseItemBinding = ItemBinding.of(3, R.layout.item_center_recourse);
    public CourseItemBinder recourseHelper = new CourseItemBinder();
    public List<CenterItemViewModel> resourceList = new ArrayList<>();

    // 课程item
    public ItemBinding<CenterItemViewModel> learnItemBinding = ItemBinding.of(3, R.layout.item_center_learn);
    public BindingRecyclerViewAdapter<CenterItemViewModel> learnItems = new BindingRecyclerViewAdapter<>();
    public List<CenterItemViewModel> learnList = new ArrayList<>();

    /**
     * Both listeners receive this view model; netRequest does not attach them, so this must run
     * before the user can pull.
     */
    public void initSmart(SmartRefreshLayout layout) {
        layout.setOnLoadMoreListener(new CenterListLoadMoreListener(this));

        layout.setOnRefreshListener(new CenterListRefreshListener(this));
    }

    public boolean firstLoad = true;


    public class ListUiObservables {
        public ObservableBoolean refreshFinished = new ObservableBoolean(false);
        public ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
        public ObservableBoolean noMoreData = new ObservableBoolean(false);
        public android.arch.lifecycle.MutableLiveData<Integer> tabSelectEvent = new android.arch.lifecycle.MutableLiveData<>();
        public android.arch.lifecycle.MutableLiveData<Integer> pageState = new android.arch.lifecycle.MutableLiveData<>();
    }

    public ReplyCommand liveCommand = new ReplyCommand(new OnBackPressedCommand(this));
    public ReplyCommand recourseCommand = new ReplyCommand(new CenterListShowEmptyAction(this));
    public ReplyCommand learnCommand = new ReplyCommand(new CenterListShowSuccessAction(this));
    public ReplyCommand courseCommand = new ReplyCommand(new CenterListShowErrorAction(this));
    public ReplyCommand resourceCommand = new ReplyCommand(new CenterListRequestAction(this));

    public ListUiObservables uiObservables = new ListUiObservables();

    public CenterListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Also copies the floor's category id into categoryId, so a later netRequest() uses it; floor
     * must be non-null here.
     */
    public void setFloor(FloorBean floor) {
        this.floor = floor;
        this.categoryId = floor.getCategoryId();
    }

    /**
     * Reload shortcut: always asks for page 1 with the stored categoryId, resourceType and order;
     * later pages need the four-argument overload.
     */
    public void netRequest() {
        netRequest(categoryId, 1,resourceType, order);

    }

    /**
     * A category of -1 means keep the stored categoryId: with categoryId 7, netRequest(-1, 2,
     * null, 0) sends category 7 for page 2, while netRequest(5, 2, null, 0) stores and sends 5. If
     * category is -1 and categoryId is still null, -1 itself is sent. Types outside 1, 3, 4, 5, 6,
     * 8, 10 and 11 fall through to resourceList, whose signature is shopType and category joined
     * as text plus keySeed; for example, shopType 2 and category 15 give "215" followed by the
     * seed.
     */
    public void netRequest(int category, int thisPage, Integer mResourceType, int mOrder) {
        if (category != -1) {
            this.categoryId = category;
        } else if (categoryId != null) {
            category = categoryId;
        }
        this.resourceType = mResourceType;
        this.order = mOrder;

        //  分别获取 课程 直播课 课件的网络请求
        // 当前是课程
        if (type == 4 || type == 6 || type == 5 || type == 8 || type == 1) {
            // Types 1, 4, 5, 6 and 8 share getCourseList and differ only in the filters. Type 5
            // sends sort 1 with no course type, 4 sends sort 2 and type 1, 6 clears sort and type
            // and sets filter 1, 8 clears both, and 1 sends sort 2 and type 4. courseFilter is
            // assigned only in the type 6 branch and is never cleared, so after one type 6 request
            // filter 1 stays on later course requests.
            if (type == 5) {
                courseSort = 1;
                courseType = null;
            } else if (type == 4) {
                courseSort = 2;
                courseType = 1;
            } else if (type == 6) {
                courseSort = null;
                courseType = null;
                courseFilter = 1;
            } else if (type == 8) {
                courseSort = null;
                courseType = null;
            } else if (type == 1) {
                courseSort = 2;
                courseType = 4;
            }
            if (type == 1) {
                courseSort = 2;
                courseType = 4;
            }
            // The signature here covers keySeed alone, unlike getCategoryList and resourceList;
            // the reply goes to LiveNoticePageObserver.
            RetrofitClient.getInstance().create(ApiService.class)
                    .getCourseList(thisPage, AppConfig.pageSize, category,
                            AppConfig.shopType, courseSort, order, courseType, courseFilter,
                            DMD5.doubleMD5(AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new LiveNoticePageObserver(this));
        } else if (type == 3){
            // Type 3 clears the course sort and type, then calls getCourseListSlideads with 1 as a
            // fixed argument; an empty keyword is sent as null rather than an empty string.
            courseSort = null;
            courseType = null;
            RetrofitClient.getInstance().create(ApiService.class)
                    .getCourseListSlideads(thisPage, AppConfig.pageSize, category,
                            AppConfig.shopType, order, 1, "".equals(keyword.get())?null:keyword.get(),
                            DMD5.doubleMD5(AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new CourseSlideadsPageObserver(this));
        } else if (type == 11) {
            // Types 11 and 10 need the floor from setFloor and return without any request when it
            // is null. They send the floor's own category id and ignore both the category argument
            // and the stored categoryId.
            if (floor == null) return;
            RetrofitClient.getInstance().create(ApiService.class)
                    .getSlideadsSetDataLearnList(AppConfig.shopType, floor.getId(), floor.getDataModule(), floor.getShowType(),
                            floor.getResourceType(), floor.getCourseType(), floor.getCategoryId(),
                            AppConfig.pageSize, thisPage, 1, "".equals(keyword.get())?null:keyword.get(),
                            DMD5.doubleMD5(AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new LiveNoticeListObserver(this));
        } else if (type == 10) {
            if (floor == null) return;
            // Type 10 sends the same floor fields as type 11 plus resource format and use, and its
            // reply goes to MarvellousListObserver.
            RetrofitClient.getInstance().create(ApiService.class)
                    .getSlideadsSetDataRecourseList(AppConfig.shopType, floor.getId(), floor.getDataModule(), floor.getShowType(),
                            floor.getResourceType(), floor.getResourceFormat(), floor.getResourceUse(), floor.getCourseType(), floor.getCategoryId(),
                            AppConfig.pageSize, thisPage, 1, "".equals(keyword.get())?null:keyword.get(),
                            DMD5.doubleMD5(AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new MarvellousListObserver(this));
        } else {
            // 获取所有课件
            RetrofitClient.getInstance().create(ApiService.class)
                    .resourceList(thisPage, AppConfig.pageSize, category, AppConfig.shopType, mResourceType, order, "".equals(keyword.get())?null:keyword.get(), DMD5.doubleMD5(""+AppConfig.shopType + category + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new MarvellousPageObserver(this));
        }
    }
}

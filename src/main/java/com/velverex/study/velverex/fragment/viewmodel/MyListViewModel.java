/*
 * Drives one of six lists chosen by type. Types 1 and 2 call findMyFavoritesList, 3 calls
 * findFavoriteShopList and 4 calls findFavoriteTeachersList; 5 and 6 fetch courses or resources
 * filtered by keyword. The constructor picks the row layout and, for types 1, 2 and 6, a special
 * adapter. netRequest() works out a page and calls netRequest(page, pageSize), which subscribes
 * the observer for that type with this view model. Types 5 and 6 first load interest keywords
 * through KeywordsObserver, and the delete and unfollow calls send their results to observers that
 * edit items.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.popwindow.WarningPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ItemBindingResolver;
import unnamed.DeletableItemBinder;

public class MyListViewModel extends BaseViewModel {
    public MyListViewModel.UiChangeEvents uiEvents = new MyListViewModel.UiChangeEvents();

    public class UiChangeEvents {
        public ObservableBoolean finishRefresh = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);
        public android.arch.lifecycle.MutableLiveData<Integer> emptyState = new android.arch.lifecycle.MutableLiveData<>();

    }

    List<Keyword> keywordList = new ArrayList<>();
    String keyword = "";
    /**
     * When true, the next netRequest() asks for page 1; when false, it continues from the number
     * of items already loaded.
     */
    public boolean refresh = true;

    public MyListViewModel(@NonNull Application application) {
        super(application);
    }

    public List<Keyword> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<Keyword> keywordList) {
        this.keywordList = keywordList;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Setting a keyword resets both flags. The next netRequest() then reloads interests for types
     * 5 and 6, and restarts from page 1 for the other types.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        needsInterestLoad = true;
        refresh = true;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * items is a plain ArrayList rather than an observable list, so each change needs an explicit
     * adapter notify, as UnFocusShopObserver does.
     */
    public List<MyListItemViewModel> items = new ArrayList<>();


    /**
     * These defaults serve the one-argument constructor, which leaves type at 0 and uses the type
     * 1 row layout with the plain adapter.
     */
    public ItemBinding<MyListItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_my_list_1);
    public BindingRecyclerViewAdapter<MyListItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    WarningPopup popupWindow;
    /**
     * Cleared as soon as the interest request is sent, so only one interest request goes out until
     * setKeyword sets the flag again.
     */
    private boolean needsInterestLoad = true;
    int type;

    /**
     * Types 3, 4 and 5 keep the plain adapter. A type outside 1 to 6 keeps both default bindings.
     */
    public MyListViewModel(@NonNull Application application, int type) {
        super(application);
        this.type = type;
        switch (type) {
            case 1:
                adapter = new DeletableItemBinder();
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_1);
                break;
            case 2:
                adapter = new DeletableItemBinder();
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_2);
                break;
            case 3:
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_3);
                break;
            case 4:
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_4);
                break;
            case 5:
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_5);
                break;
            case 6:
                adapter = new ItemBindingResolver();
                itemBinding = ItemBinding.of(3, R.layout.item_my_list_6);
                break;
        }
    }

    public void netRequest() {
        // 类型5、6在需要时先加载兴趣关键词，否则按已加载条数计算页码
        if ((type == 5 || type == 6) && needsInterestLoad) {
            // Clearing the flag before the request means a second call made while it is in flight
            // takes the paging branch instead of sending another interest request.
            needsInterestLoad = false;
            ISortLearnApi service = RetrofitClient.getInstance().create(ISortLearnApi.class);
            service.getMyInterest(AppConfig.currentUser.getUserName(),
                    AppConfig.currentUser.getId(),
                    DMD5.doubleMD5(AppConfig.currentUser.getUserName() +
                            AppConfig.currentUser.getId() + AppConfig.keySeed)
            )
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new KeywordsObserver(this));
        } else {
            if (!refresh) {
                // Works out the next page from the items already loaded. For 20 items: 20/10 = 2,
                // so page becomes 3, and stays 3 when 20 divides by pageSize, otherwise 4.
                // For 5 items: 5/10 = 0, so 1, then page 2.
                int page = items.size() / 10 == 0 ? 1 : (items.size() / 10);
                page++;
                // The page size sent is AppConfig.pageSize, while the page above is derived
                // with a divisor of 10.
                netRequest(items.size() % AppConfig.pageSize == 0 ? page : page + 1, AppConfig.pageSize);
            } else {
                netRequest(1, AppConfig.pageSize);
            }
        }
    }

    /**
     * Attaches whichever adapter the constructor chose, for example a DeletableItemBinder for
     * types 1 and 2.
     */
    public void setAdapter(RecyclerView view) {
        view.setAdapter(adapter);
    }

    /**
     * Progress is shown before the switch. The observer for each type receives the response
     * together with this view model, so handling pages and items is left to it.
     */
    public void netRequest(final int page, int pageSize) {
        showProgress();
        // shareType is 1 for type 2 and 2 for every other type, but only the type 1 and 2 branch
        // sends it.
        int shareType = type == 2 ? 1 : 2;
        switch (type) {
            case 1:
            case 2:
                // The favorites, school and teacher requests sign the user name, then the user id,
                // then keySeed. Page, page size and shareType are not part of the signature.
                RetrofitClient.getInstance().create(IMyApi.class)
                        .findMyFavoritesList(page, pageSize, AppConfig.currentUser.getUserName(),
                                AppConfig.currentUser.getId(), shareType,
                                DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId()
                                        + AppConfig.keySeed)
                        )
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new MyCourseListObserver(this));
                break;
            case 3: //关注学校
                RetrofitClient.getInstance().create(IMyApi.class)
                        .findFavoriteShopList(page, pageSize,
                                AppConfig.currentUser.getUserName(),
                                AppConfig.currentUser.getId(),
                                DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId()
                                        + AppConfig.keySeed)
                        )
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new FellowSchoolListObserver(this));
                break;
            case 4: //关注老师
                RetrofitClient.getInstance().create(IMyApi.class)
                        .findFavoriteTeachersList(page, pageSize,
                                AppConfig.currentUser.getUserName(),
                                AppConfig.currentUser.getId(),
                                DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId()
                                        + AppConfig.keySeed)
                        )
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new FellowTeacherListObserver(this));
                break;
            case 5:
                // Type 5 signs keySeed alone, so the keyword and page are sent unsigned.
                RetrofitClient.getInstance().create(IMyApi.class)
                        .getCourseList(page, pageSize,
                                AppConfig.currentUser.getUserName(),
                                keyword, AppConfig.queryType, DMD5.doubleMD5(AppConfig.keySeed))
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new CourseListObserver(this));
                break;
            case 6:
                // Type 6 signs queryType followed by keySeed; as with type 5, the keyword is not
                // signed.
                RetrofitClient.getInstance().create(IMyApi.class)
                        .resourceList(page, pageSize,
                                AppConfig.currentUser.getUserName(),
                                keyword, AppConfig.queryType,
                                DMD5.doubleMD5(AppConfig.queryType + AppConfig.keySeed))
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new MarvellousListObserver(this));
                break;
        }

    }

    //删除收藏
    public void delMyFavorites(String favoritesId) {
        getUC().getShowProgressEvent();
        // The signature is built from the user name, then favoritesId, then keySeed.
        // MyListRefreshObserver receives the result.
        RetrofitClient.getInstance().create(IMyApi.class)
                .delMyFavorites(AppConfig.currentUser.getUserName(), favoritesId,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName()
                                + favoritesId
                                + AppConfig.keySeed)
                )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyListRefreshObserver(this));
    }

    /**
     * Creates the warning popup on first use and reuses it after that. The confirm button gets
     * MyListUnfocusClickListener on the first show and MyListUnfocusClickListenerAlt on later
     * shows, each with the row's parentPos and pos. Warning text is set only for types 3 and 4, so
     * other types keep the popup's existing text.
     */
    public void showPopDelete(int parentPos, int pos) {
        if (popupWindow == null) {
            popupWindow = new WarningPopup(ActivityUtils.getTopActivity());

        } else {
            if (type == 3) {
                popupWindow.setWarning("是否不再关注该学校");
            }

            if (type == 4) {
                popupWindow.setWarning("是否不再关注该老师");
            }
            // The listener is replaced on every show, so confirming always acts on the row passed
            // in this call.
            popupWindow.getTvSure().setOnClickListener(new MyListUnfocusClickListenerAlt(this, parentPos, pos));
            popupWindow.showPopupWindow();
            return;
        }
        if (type == 3) {
            popupWindow.setWarning("是否不再关注该学校");
        }

        if (type == 4) {
            popupWindow.setWarning("是否不再关注该老师");
        }
        popupWindow.getTvSure().setOnClickListener(new MyListUnfocusClickListener(this, parentPos, pos));
        popupWindow.showPopupWindow();
    }

    /**
     * The signature is built from the user name, user id, shopId and keySeed in that order.
     * position is passed to DeleteItemObserver along with this view model.
     */
    public void unFocusTeacher(int position, int shopId) {
        getUC().getShowProgressEvent();
        // Integer.parseInt throws NumberFormatException if the user id is not a plain integer
        // string.
        RetrofitClient.getInstance().create(IMyApi.class)
                .unFocusTeacher(AppConfig.currentUser.getUserName(), Integer.parseInt(AppConfig.currentUser.getId()), shopId,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName()
                                + AppConfig.currentUser.getId()
                                + shopId
                                + AppConfig.keySeed)
                )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new DeleteItemObserver(this, position));
    }

    /**
     * Has the same request shape as unFocusTeacher, but calls unFocusShop and sends the answer to
     * UnFocusShopObserver with the row position.
     */
    public void unFocusShop(int position, int shopId) {
        getUC().getShowProgressEvent();
        RetrofitClient.getInstance().create(IMyApi.class)
                .unFocusShop(AppConfig.currentUser.getUserName(), Integer.parseInt(AppConfig.currentUser.getId()), shopId,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName()
                                + AppConfig.currentUser.getId()
                                + shopId
                                + AppConfig.keySeed)
                )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new UnFocusShopObserver(this, position));
    }
}

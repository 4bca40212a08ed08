/*
 * Loads the comments for one resource. setResourceId and setModuleId fill in the request
 * parameters, netRequest calls evaluateList(1), and the response goes to CommentListObserver. That
 * observer receives this view model and can reach page, comments and uiState. The refresh,
 * load-more and tab commands wrap action objects built with this view model.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyCommand;

public class LiveCommentViewModel extends BaseViewModel {
    /**
     * page and pageSize are sent with every request, next to AppConfig.pageSize, which goes first.
     * page starts at 1 and is not advanced anywhere in this class.
     */
    int page = 1;
    int pageSize = 5;
    int commentCount = 0;
    public boolean canLoadMore = true;
    public int sortOrder = 1;
    public ItemBinding<LiveCommentItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_live_comment);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<LiveCommentItemViewModel> itemBindingAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public ObservableList<LiveCommentItemViewModel> comments = new ObservableArrayList<>();
    /**
     * It stays 0 until setResourceId runs, so a request sent earlier carries 0 both as a parameter
     * and in the signature. moduleId likewise goes out as 1 unless setModuleId changes it.
     */
    int resourceId;
    int moduleId = 1;

    public LiveCommentViewModel(@NonNull Application application) {
        super(application);
    }

    public UiState uiState = new UiState();

    public ReplyCommand refreshCommand = new ReplyCommand(new CommentTabAllCommand(this));

    public ReplyCommand loadMoreCommand = new ReplyCommand(new CommentTabSecondCommand(this));
    public ReplyCommand commentTabThirdCommand = new ReplyCommand(new CommentTabThirdCommand(this));
    public ReplyCommand commentTabFourthCommand = new ReplyCommand(new CommentTabFourthCommand(this));


    /**
     * A non-static inner class, so each UiState belongs to one view model instance.
     */
    public class UiState {
        public ObservableBoolean finishRefreshing = new ObservableBoolean(false);
        public ObservableBoolean finishLoadMore = new ObservableBoolean(false);

        public android.arch.lifecycle.MutableLiveData<Integer> contentState = new android.arch.lifecycle.MutableLiveData<>();
        public android.arch.lifecycle.MutableLiveData<Integer> selectedTab = new android.arch.lifecycle.MutableLiveData<>();
    }

    public void netRequest() {
        // Always uses appType 1; other app types have to call evaluateList directly.
        evaluateList(1);
    }

    public void evaluateList(int appType) {
        // An anonymous user is sent as the empty string. The signature input is resourceId
        // followed by keySeed, so resourceId 42 gives "42" then the seed.
        RetrofitClient.getInstance().create(IVideoApi.class).evaluateList(AppConfig.pageSize, appType, resourceId, moduleId, AppConfig.shopType, page, pageSize, (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()), DMD5.doubleMD5(resourceId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CommentListObserver(this));
    }

    public void setResourceId(int id) {
        this.resourceId = id;
    }

    public void setModuleId(int id) {
        this.moduleId = id;
    }

}

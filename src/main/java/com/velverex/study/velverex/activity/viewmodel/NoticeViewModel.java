/*
 * Backs the paged notice list. refresh resets to page 1 and clears items, loadMore requests the
 * current pageIndex, and setAllRead sends a mark-all request to the server. Both request methods
 * show progress first and pass the result to NoticeListObserver or NoticeOperateObserver. Every
 * request reads AppConfig.currentUser without a null check, so a user must be logged in.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyCommand;
import unnamed.NewsTitleBinder;

public class NoticeViewModel extends BaseViewModel {

    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean loadingMore = new ObservableBoolean(false);
    public ObservableBoolean noMoreData = new ObservableBoolean(false);
    public ItemBinding<NoticeItemViewModel> itemBinding =
            ItemBinding.of(3, R.layout.item_notice);
    public NewsTitleBinder adapter = new NewsTitleBinder();
    public List<NoticeItemViewModel> items = new ArrayList<>();

    public ReplyCommand refreshCommand=new ReplyCommand(new MarkAllReadAction(NoticeViewModel.this));
    public ReplyCommand loadMoreCommand=new ReplyCommand(new FinishNoticeAction(NoticeViewModel.this));

    /**
     * Defaults to 0. refresh sets it to 1, and nothing in this class increments it.
     */
    public int pageIndex;

    public NoticeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMore(){
        netRequest();
    }

    public void netRequest(){
        showProgress();
        IMyApi apiService = RetrofitClient.getInstance().create(IMyApi.class);
        // The signature is the double MD5 of the user name, the user id and the key seed, joined
        // in that order. The same name and id are also sent as plain parameters.
        apiService.getMyMessage(pageIndex,AppConfig.pageSize,AppConfig.currentUser.getUserName(),AppConfig.currentUser.getId(),DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new NoticeListObserver(NoticeViewModel.this));
    }

    /**
     * Clears items so the new page 1 starts from an empty list.
     */
    public void refresh(){
        pageIndex=1;
        items.clear();
        netRequest();
    }

    public void setAllRead(){
        showProgress();
        IMyApi apiService = RetrofitClient.getInstance().create(IMyApi.class);
        // Signed with the double MD5 of the user id followed by the key seed. The user id is the
        // only other value sent.
        apiService.setAllMessageReaded(AppConfig.currentUser.getId(),DMD5.doubleMD5(AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new NoticeOperateObserver(NoticeViewModel.this));
    }
}

/*
 * Backs a list of live records. items holds one LiveRecordItemViewModel per row, laid out with
 * item_live_record. netRequest fetches one page and hands the response to LiveRecordObserver
 * together with this view model. initStatue stores a StatusLayoutManager in the package-private
 * listener field, which classes in this package can read.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.StatusLayoutManager;

public class LiveRecordViewModel extends BaseViewModel {
    public ObservableList<LiveRecordItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<LiveRecordItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_live_record);
    /**
     * The adapter is final, so the same instance stays bound for the life of the view model.
     */
    public final BindingRecyclerViewAdapter<LiveRecordItemViewModel> itemBindingAdapter = new BindingRecyclerViewAdapter<>();
    StatusLayoutManager listener;

    public LiveRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化
     */
    public void initStatue(StatusLayoutManager listener) {
        this.listener = listener;
    }

    public void netRequest(int pageNumber) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        // The signature is the doubled MD5 of the page number followed by keySeed, so each page
        // sends a different signature.
        service.getLiveRecords(pageNumber, DMD5.doubleMD5(pageNumber + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveRecordObserver(this));
    }
}

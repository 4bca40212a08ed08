/*
 * Holds the reference-material list for one course and fetches it with a request signed from the
 * course id and AppConfig.keySeed. The response goes to CourseDataObserver, which receives this
 * view model. items, adapter and emptyStatus are public so that bindings and that observer can
 * read and change them.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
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

public class CourseDataViewModel extends BaseViewModel {

    // 3 is the binding variable id of the item layout
    public ItemBinding<CourseDataItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_video_course_data);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseDataItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    /**
     * An ObservableList notifies its registered callbacks whenever entries are added or removed.
     */
    public ObservableList<CourseDataItemViewModel> items = new ObservableArrayList<>();
    /**
     * Starts at 0 before any response has been handled.
     */
    public ObservableInt emptyStatus = new ObservableInt(0);

    public CourseDataViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The signature passed with the id is computed by DMD5.doubleMD5 from the id combined with
     * AppConfig.keySeed.
     */
    public void netRequest(int id) {
        RetrofitClient
                .getInstance()
                .create(IVideoApi.class)
                .reference(id, DMD5.doubleMD5(id+ AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseDataObserver(this));
    }

}

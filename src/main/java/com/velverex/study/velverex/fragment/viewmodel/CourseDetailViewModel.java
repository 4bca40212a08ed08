/*
 * Exposes display fields for a course detail screen and requests the course's visit count, signed
 * from the course id and AppConfig.keySeed, with the result handed to VisitCountObserver. Each
 * field starts with a placeholder shown until it is updated.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CourseDetailViewModel extends BaseViewModel {

    /**
     * Starts at "0", while completion starts at "100%"; visitCount and subtitle start empty.
     */
    public ObservableField<String> progress = new ObservableField<>("0");
    public ObservableField<String> completion = new ObservableField<>("100%");
    public ObservableField<String> visitCount= new ObservableField<>("");
    public ObservableField<String> playText= new ObservableField<>("点播");
    public ObservableField<String> subtitle= new ObservableField<>("");

    public CourseDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void netRequest(int id) {
        RetrofitClient
                .getInstance()
                .create(IVideoApi.class)
                .getCourseVisitCount(id, DMD5.doubleMD5(id+ AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new VisitCountObserver(this));
    }
}

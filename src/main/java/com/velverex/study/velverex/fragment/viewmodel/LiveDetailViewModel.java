/*
 * Holds observable text for a live detail screen, which bound views show from the start with
 * defaults such as "0" counts and "100%" progress. netRequest asks the video API for a live item's
 * visit count. It passes the response to LiveVisitCountObserver, which gets this view model and so
 * can reach these fields.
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

public class LiveDetailViewModel extends BaseViewModel {

    /**
     * These defaults are what the bound views display until a response changes them.
     */
    public ObservableField<String> visitCount = new ObservableField<>("0");
    public ObservableField<String> likeCount = new ObservableField<>("0");
    public ObservableField<String> progress = new ObservableField<>("100%");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> teacherName = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");

    public ObservableField<String> liveButtonText = new ObservableField<>("直播");

    public LiveDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void netRequest(int liveId) {
        // A new service proxy is created from the shared RetrofitClient on every call.
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        // The signature is DMD5.doubleMD5 of the live id followed by AppConfig.keySeed. It must be
        // built from the same liveId that is sent. The result is handled by LiveVisitCountObserver,
        // tied to this view model's lifecycle.
        service.getCourseVisitCount(liveId, DMD5.doubleMD5(liveId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveVisitCountObserver(this));
    }
}

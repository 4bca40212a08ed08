/*
 * Starts a practice attempt on a paper for either a signed-in user or a guest, sending one of two
 * signed requests through the shared Retrofit client. practicePaper chooses the path: a signed-in
 * user or a guest with a stored id goes to paperIsFinish, and a guest without one goes to
 * addVisitor, whose observer is handed the paper id. Each request is bound to the lifecycle
 * provider and passed through the scheduler transformer before subscribing.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CatalogViewModel extends BaseViewModel {

    public CatalogViewModel(@NonNull Application application) {
        super(application);
    }

    public void addVisitor(final int paperId) {
        RetrofitClient
                .getInstance()
                .create(IVideoApi.class)
                .addVisitor(DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new VisitorLoginObserver(this, paperId));
    }

    public void paperIsFinish(final String userName, final int userId , final int paperId){
        // The empty string makes this string concatenation rather than integer addition: userId 12
        // and paperId 5 give "125" followed by keySeed, not 17.
        String original = userId+""+paperId+ AppConfig.keySeed;
        RetrofitClient
                .getInstance()
                .create(IVideoApi.class)
                .paperIsFinish(userId, paperId, DMD5.doubleMD5(original))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PaperStatusObserver(this, paperId, userName));

    }

    public void practicePaper(int id){
        if(AppConfig.currentUser == null){
            LogUtils.w("游客做题");
            // -1 is the default when no guest id is stored, so any negative value means no guest
            // exists yet.
            int visitorId = SPUtils.getInstance().getInt(AppConfig.visitorIdKey,-1);
            if(visitorId < 0){
                LogUtils.w("增加游客");
                addVisitor(id);
            }else{
                LogUtils.w("本地有游客记录");
                String visitorName = SPUtils.getInstance().getString(AppConfig.visitorNameKey);
                paperIsFinish(visitorName, SPUtils.getInstance().getInt(AppConfig.visitorIdKey), id);
            }
        }else{
            LogUtils.w("非游客做题");
            // The user id is held as a string and parsed here; Integer.parseInt throws
            // NumberFormatException if it is not a whole number.
            paperIsFinish(AppConfig.currentUser.getUserName(), Integer.parseInt(AppConfig.currentUser.getId()), id);
        }
    }
}

/*
 * Manages whether the current user follows one teacher. focusTeacherExist stores the teacher id
 * and asks the server whether a follow already exists, sending the answer to FocusExistObserver.
 * focusTeacher sends a follow request for the stored teacherId to FollowSuccessObserver, and
 * focusCommand runs FocusTeacherCommand with this view model. Both requests read
 * AppConfig.currentUser, so it must be set beforehand.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class LiveTeacherViewModel extends BaseViewModel {
    public ObservableField<String> teacherName = new ObservableField<>("");
    public ObservableField<String> teacherIntro = new ObservableField<>("");
    public ObservableField<String> focusButtonText = new ObservableField<>("关注"); //关注按钮文字
    public ObservableBoolean focused = new ObservableBoolean(false); //是否关注该老师
    public ReplyCommand focusCommand = new ReplyCommand<>(new FocusTeacherCommand(this));

    public int teacherId;

    public LiveTeacherViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Reads the teacherId field, so focusTeacherExist or setTeacherId has to run first; otherwise
     * the default 0 is sent.
     */
    public void focusTeacher() {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        // Integer.parseInt throws NumberFormatException if the user id is not a plain integer. The
        // signature instead uses the id string as is, followed by teacherId and keySeed.
        service.focusTeacher(Integer.parseInt(AppConfig.currentUser.getId()), teacherId,
                DMD5.doubleMD5(AppConfig.currentUser.getId() + teacherId
                        + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new FollowSuccessObserver(this));
    }

    public void focusTeacherExist(int teacherId) {
        setTeacherId(teacherId);
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.focusTeacherExist(teacherId, AppConfig.currentUser.getUserName(),
                DMD5.doubleMD5(AppConfig.currentUser.getUserName() + teacherId +
                        AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new FocusExistObserver(this));
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}

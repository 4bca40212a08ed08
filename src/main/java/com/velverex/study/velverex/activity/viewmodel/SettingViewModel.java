/*
 * Backs the settings screen: it saves a new nickname, uploads an avatar file and stores a photo
 * value through saveHead. Each request is signed with doubleMD5 over user fields and the key seed
 * and is tied to the screen lifecycle. Every request reads AppConfig.currentUser, so a logged-in
 * user is required; the commands forward taps to small action classes.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ReplyCommand;

public class SettingViewModel extends BaseViewModel
{
    public ObservableField<Boolean> messageSwitch = new ObservableField<>(false);
    public ObservableField<Boolean> privacySwitch = new ObservableField<>(false);
    public ReplyCommand avatarCommand = new ReplyCommand(new SettingFinishAction(this));
    public ReplyCommand nickCommand = new ReplyCommand(new MessageSwitchToggleAction(this));
    public ReplyCommand phoneCommand = new ReplyCommand(new PrivacySwitchToggleAction(this));
    public ReplyCommand passwordCommand = new ReplyCommand(new OpenSecurityAction(this));
    public ReplyCommand aboutCommand = new ReplyCommand(new OpenAboutAction(this));
    public ReplyCommand exitCommand = new ReplyCommand(new LogoutAction(this));

    public SettingViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void saveNick(String nickName)
    {
        // The progress indicator is shown before the request, and NickNameObserver receives the
        // new name along with the reply.
        showProgress();
        RetrofitClient.getInstance().create(IMyApi.class)
                .editUserNick(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), nickName, DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new NickNameObserver(this, nickName));
    }

    public RequestBody toRequestBody(String value)
    {
        // Wraps a text value as a plain-text multipart field.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void fileUpload(File file)
    {
        //创建 RequestBody，用于封装构建RequestBody
        showProgress();

        // The file goes into the form field "file" under its own file name, and the other fields
        // are sent as plain-text parts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Unlike the other requests here, the upload signature covers only the user name and the
        // key seed.
        RetrofitClient.getInstance().create(IMyApi.class)
                .fileUpload(
                        toRequestBody(AppConfig.currentUser.getUserName()),
                        toRequestBody(AppConfig.currentUser.getId()),
                        body,
                        toRequestBody(DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.keySeed)))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new HeadUploadObserver(this));
    }

    /**
     * Sends the photo value through editUserPhone, signed with the user name, id and key seed, and
     * hands the photo to SavePhotoObserver. It is package-private, so only classes in this package
     * can call it.
     */
    final void saveHead(String photo)
    {
        RetrofitClient.getInstance().create(IMyApi.class)
                .editUserPhone(AppConfig.currentUser.getUserName(), photo, AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new SavePhotoObserver(this, photo));
    }
}

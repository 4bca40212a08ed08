/*
 * Backs the personal page. It takes the logged-in user at construction and requests the message
 * count through MessageCountObserver when someone is logged in. It also exposes click commands
 * whose actions receive this view model. Some of those actions flip loginPrompt instead of opening
 * a screen when no user name is present.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class HomeMyViewModel extends BaseViewModel {

    public ObservableField<Boolean> messageVisible = new ObservableField<>(false);
    public ObservableInt selectedTab = new ObservableInt(-1);
    /**
     * Used as a toggle: each blocked attempt flips it, so every attempt is a change that
     * ObservableField reports to its listeners.
     */
    public ObservableField<Boolean> loginPrompt = new ObservableField<>(false);

    public HomeMyViewModel(@NonNull Application application) {
        super(application);


        // user is assigned here only when a logged-in user has a real name. Nothing in this class
        // refreshes it later, so a login after construction is not reflected.
        if (AppConfig.currentUser != null && AppConfig.currentUser.getRealName() != null) {
            user = AppConfig.currentUser;
        }
    }

    public void netRequest() {
        // Anonymous users get no request. The signature input is userName, then id, then keySeed;
        // for example "u1" and id 7 give "u17" followed by the seed.
        if (AppConfig.currentUser != null) {
            RetrofitClient.getInstance().create(IMyApi.class).getMyMessageCount(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new MessageCountObserver(this));
        }

    }

    /**
     * The field has no initializer, so the value set in the constructor is not overwritten during
     * field initialization.
     */
    public UserBean user;

    public ReplyCommand suggestionCommand = new ReplyCommand(new MyListType1ClickAction(this));
        public ReplyCommand teacherCourseCommand = new ReplyCommand(new SettingNoticeClickAction(this));
//    banner切换
        public ReplyCommand pagerSwitchCommand = new ReplyCommand(new HomePagerSwitchAction(this));
//    我报名的课程
        public ReplyCommand myListType2Command = new ReplyCommand(new MyListType2ClickAction(this));
//    我关注的店铺
        public ReplyCommand myListType3Command = new ReplyCommand(new MyListType3ClickAction(this));
        /**
         * openSuggestionCommand, openTeacherCourseCommand and openDownloadCommand each flip
         * loginPrompt instead of opening their screen when there is no user name.
         */
        public ReplyCommand openSuggestionCommand = new ReplyCommand(new OpenSuggestionCommand(this));
//        我的任课教师
        public ReplyCommand openTeacherCourseCommand = new ReplyCommand(new OpenTeacherCourseCommand(this));
//        我的下载
        public ReplyCommand openDownloadCommand = new ReplyCommand(new OpenDownloadCommand(this));
    public ReplyCommand settingClickCommand = new ReplyCommand(new SettingClickAction(this));


}

/*
 * Wraps one row of a center list, either a LiveNoticeBean or a MarvellousBean, as a bindable item
 * that carries three click commands. Each constructor first fills the camelCase fields of the bean
 * from its snake_case ones, changing the bean passed in rather than a copy. It then stores the
 * bean in the field matching its argument and leaves the other field null.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.entity.MarvellousBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class CenterItemViewModel extends ItemViewModel {

    public LiveNoticeBean liveNotice;
    public MarvellousBean marvellous;
    public ReplyCommand openLiveCommand;
    public ReplyCommand openResourceCommand;
    public ReplyCommand openCourseCommand;


    public CenterItemViewModel(@NonNull BaseViewModel viewModel, LiveNoticeBean liveNotice) {
        super(viewModel);
        // All three commands are built for every item, but LiveVideoClickAction and
        // CourseItemClickAction read liveNotice, so only items from this constructor can run them.
        openLiveCommand = new ReplyCommand(new LiveVideoClickAction(this));
        openResourceCommand = new ReplyCommand(new ResourceVideoClickAction(this));
        openCourseCommand = new ReplyCommand(new CourseItemClickAction(this));
        // A null productName marks a bean whose fields still need copying; a bean that already has
        // one is stored unchanged.
        if (liveNotice.getProductName() == null) {
            liveNotice.setProductName(liveNotice.getTitle());
            liveNotice.setVisitCount(liveNotice.getVisit_count());
            liveNotice.setImagePath(liveNotice.getImage_url());
            liveNotice.setCourseType(liveNotice.getCourse_type());
        }
        this.liveNotice = liveNotice;
    }

    public CenterItemViewModel(@NonNull BaseViewModel viewModel, MarvellousBean marvellous) {
        super(viewModel);
        // ResourceVideoClickAction reads marvellous, so only items built here can run
        // openResourceCommand.
        openLiveCommand = new ReplyCommand(new LiveVideoClickAction(this));
        openResourceCommand = new ReplyCommand(new ResourceVideoClickAction(this));
        openCourseCommand = new ReplyCommand(new CourseItemClickAction(this));
        if (marvellous.getImageUrl() == null) {
            marvellous.setCourseUrl(marvellous.getImage_url());
            marvellous.setOwnerName(marvellous.getTeacher_name());
            marvellous.setImageUrl(marvellous.getImage_url());
        }
        this.marvellous = marvellous;
    }
}

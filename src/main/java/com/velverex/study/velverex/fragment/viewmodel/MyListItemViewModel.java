/*
 * Row view model for MyListViewModel that wraps one of four payloads: a course, a fellow school, a
 * fellow teacher or a MarvellousBean. Each constructor sets exactly one payload and leaves the
 * others null. The five commands bound per row get this row as their argument. PopDeleteAction,
 * for example, acts only when the school or teacher payload is set.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.entity.FellowSchool;
import com.velverex.study.velverex.entity.FellowTeacher;
import com.velverex.study.velverex.entity.MarvellousBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class MyListItemViewModel extends ItemViewModel<MyListViewModel> {
    public CourseBean course;
    public FellowSchool school;
    public FellowTeacher teacher;
    public ReplyCommand itemClickCommand = new ReplyCommand<>(new ProductEntryCommand(this));
    public ReplyCommand itemLongClickCommand = new ReplyCommand<>(new ProductDetailCommand(this));
    public ReplyCommand secondClickCommand = new ReplyCommand<>(new ResourceVideoCommand(this));
    public ReplyCommand thirdClickCommand = new ReplyCommand<>(new IdEntryCommand(this));
    public ReplyCommand deleteCommand = new ReplyCommand<>(new PopDeleteAction(this));
    public MarvellousBean marvellousItem;

    public MyListItemViewModel(@NonNull MyListViewModel viewModel, CourseBean course) {
        super(viewModel);
        this.course = course;
    }
    /**
     * Row index passed to showPopDelete. Only the school and teacher constructors set it, so
     * course and MarvellousBean rows keep the default 0.
     */
    int position;
    public MyListItemViewModel(@NonNull MyListViewModel viewModel, FellowSchool school,int position) {
        super(viewModel);
        this.school = school;
        this.position = position;
    }

    public MyListItemViewModel(@NonNull MyListViewModel viewModel, FellowTeacher teacher,int position) {
        super(viewModel);
        this.teacher = teacher;
        this.position = position;
    }

    public MyListItemViewModel(@NonNull MyListViewModel viewModel, MarvellousBean item) {
        super(viewModel);
        marvellousItem = item;
    }

}

package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CourseBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

/**
 * Course row in SubLearnCourseViewModel. A click opens the activity that SubLearnCourseClickAction picks
 * from the course type.
 */
public class CourseItemViewModel extends ItemViewModel<SubLearnCourseViewModel> {

    public CourseBean course;
    public ReplyCommand clickCommand = new ReplyCommand<>(new SubLearnCourseClickAction(this));

    public CourseItemViewModel(@NonNull SubLearnCourseViewModel viewModel, CourseBean course) {
        super(viewModel);
        this.course = course;
    }
}

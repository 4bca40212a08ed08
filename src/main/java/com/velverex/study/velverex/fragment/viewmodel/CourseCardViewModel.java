/*
 * Wraps one course as a bindable card under a HomeFragmentViewModel: the constructor stores the
 * bean in the observable course field, and clickCommand hands taps to a CourseClickAction that
 * reads that field back when a tap arrives.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CourseBean;

import unnamed.ReplyCommand;

public class CourseCardViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<HomeFragmentViewModel> {
    public ObservableField<CourseBean> course = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand(new CourseClickAction(this));
    private int position;
    public CourseCardViewModel(@NonNull HomeFragmentViewModel viewModel, CourseBean mcourse,int position) {
        super(viewModel);
        course.set(mcourse);
        this.position = position;
    }
}

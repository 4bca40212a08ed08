/*
 * Wraps one course data entry as a list row under CourseDataViewModel. Its click command runs
 * CourseDownloadAction with this row, which starts the download of the row's course URL.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CourseDataBean;

import unnamed.ReplyCommand;

public class CourseDataItemViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<CourseDataViewModel> {

    public CourseDataBean courseData;

    public CourseDataItemViewModel(@NonNull CourseDataViewModel viewModel, CourseDataBean courseData) {
        super(viewModel);
        this.courseData = courseData;
    }

    public ReplyCommand clickCommand = new ReplyCommand<>(new CourseDownloadAction(this));
}

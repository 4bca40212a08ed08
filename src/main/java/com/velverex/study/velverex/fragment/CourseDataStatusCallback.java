/*
 * Switches the course data status layout on every change it observes, reading emptyStatus from the
 * view model each time. A value of 1 shows the empty layout, 2 shows the content layout, and any
 * other value leaves the layout as it is.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

import com.velverex.study.velverex.fragment.viewmodel.CourseDataViewModel;

class CourseDataStatusCallback extends Observable.OnPropertyChangedCallback {
    final CourseDataFragment fragment;

    CourseDataStatusCallback(CourseDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (((CourseDataViewModel) fragment.viewModel).emptyStatus.get() == 1) {
            fragment.statusLayoutManager.showEmptyLayout();
        }

        if (((CourseDataViewModel) fragment.viewModel).emptyStatus.get() == 2) {
            fragment.statusLayoutManager.showSuccessLayout();
        }
    }
}

/*
 * Fills a course detail page by writing passed-in values into the view model's observable fields,
 * which the layout binds to, and loads the synopsis HTML into a WebView. The two text setters do
 * nothing until the view model exists. The other setters use viewModel or binding without a check,
 * so they need the fragment to be set up first.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDetailViewModel;

import unnamed.CourseDetailFragmentBinding;

public class CourseDetailFragment extends me.goldze.mvvmhabit.base.BaseFragment<CourseDetailFragmentBinding, CourseDetailViewModel> {

    /**
     * Despite its name, this writes the value into the view model's visitCount field.
     */
    public void setTitleFiled(String titleFiled) {
        if (viewModel == null) {
            return;
        }
        viewModel.visitCount.set(titleFiled);
    }

    public void setTeacherFiled(String teacherFiled) {
        if (viewModel == null) {
            return;
        }
        viewModel.subtitle.set("授课老师: " + teacherFiled);
    }

    /**
     * Besides showing the count as text, this starts the view model's request for resourceId, so
     * every call triggers a new load.
     */
    public void setOnLineCount(int onLineCount, int resourceId) {
        viewModel.progress.set(onLineCount + "");
        viewModel.netRequest(resourceId);
    }

    /**
     * Appends a percent sign, so "85" is shown as "85%".
     */
    public void setEvaluateCount(String evaluateCount) {
        viewModel.completion.set(evaluateCount + "%");
    }

    public void setWeb(String synopsis) {

        binding.webView.loadDataWithBaseURL(null, synopsis, "text/html", "utf-8", null);//mimeType:,encoding

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}

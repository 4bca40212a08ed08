/*
 * Shows one teacher's name and introduction. setTeacherData stores both in the view model and, for
 * a signed-in user, asks whether that teacher is already followed. setWeb loads separate HTML
 * content into the web view.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveTeacherViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.LiveTeacherBinding;

public class LiveTeacherFragment extends BaseFragment<LiveTeacherBinding, LiveTeacherViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_teacher;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    //设置老师信息
    public void setTeacherData(int id,String teacherName,String teacherIntro){
        // If the view model does not exist yet, the data is dropped and only a warning is logged,
        // so the caller has to call again later.
        if(viewModel==null){
            LogUtils.w("viewModel 为空");
            return ;
        }
        viewModel.setTeacherId(id);
        viewModel.teacherName.set(teacherName);
        viewModel.teacherIntro.set(teacherIntro);
        // The follow check runs only when AppConfig.currentUser holds a signed-in user.
        if (AppConfig.currentUser != null) {
            viewModel.focusTeacherExist(id);
        }
    }

    public void setWeb(String content) {
        binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }
}

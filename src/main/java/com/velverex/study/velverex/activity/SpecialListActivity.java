/*
 * Topic screen that reads its topic id, list mode and optional floor from the launching intent and
 * titles itself by mode. It passes these values to the view model before the refresh layout is set
 * up and the first request is made.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SpecialListViewModel;
import com.velverex.study.velverex.entity.FloorBean;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.SpecialListBinding;

public class SpecialListActivity extends BaseActivity<SpecialListBinding, SpecialListViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spcial_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Bundle bundle = getIntent().getExtras();
        // Without extras, topicId stays 0 and isList stays false, so the screen opens as the topic
        // classroom with a null floor.
        if (bundle != null) {
            topicId = bundle.getInt("topicId");
            isList = bundle.getBoolean("isList");
        }
        // isList chooses both the title shown and the mode handed to the view model.
        if (isList) {
            binding.titleView.setText("专题列表");
        } else {
            binding.titleView.setText("专题课堂");
        }
        viewModel.setTopicId(topicId, isList, bundle != null ? (FloorBean) bundle.getSerializable("floor") : null);
        viewModel.initSmart(binding.refreshLayout);
        viewModel.netRequest();
    }

    /**
     * 专题课堂id
     */
    int topicId;
    /**
     * 判断是专题课堂课程列表？或专题列表
     */
    boolean isList;


}

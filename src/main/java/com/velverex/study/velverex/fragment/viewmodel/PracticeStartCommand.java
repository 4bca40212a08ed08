/*
 * Opens PracticeActivity for a clicked practice paper, passing its paperId and whether it has
 * already been answered. A warning log line is written for each case.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.activity.PracticeActivity;

import unnamed.ActionNoParam;

class PracticeStartCommand implements ActionNoParam {

   LearnPageItemViewModel item;

   PracticeStartCommand(LearnPageItemViewModel item){
       this.item = item;
   }

    @Override
    public void call() {
        //点击试卷跳转做练习
        Bundle bundle = new Bundle();
        bundle.putInt("paperId",item.page.getPaperId());
        // Both branches start the same activity; only the answered flag and the log text differ,
        // so answered always equals page.isAnswer().
        if(item.page.isAnswer()){//已经答题
            bundle.putBoolean("answered",true);
            item.viewModel.startActivity(PracticeActivity.class,bundle);
            LogUtils.w("已答题");
        }else{//未答题
            bundle.putBoolean("answered",false);
            item.viewModel.startActivity(PracticeActivity.class,bundle);
            LogUtils.w("未答题");
        }
    }
}

/*
 * Opens CenterListActivity through HomeFragmentViewModel.startActivity. It passes a Bundle with a
 * fixed title string under "title" and the integer 1 under "type", and keeps no state between
 * calls.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;

import unnamed.ActionNoParam;

class InteractionListCommand implements ActionNoParam {

    HomeFragmentViewModel viewModel;

    InteractionListCommand(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title","直播互动");
        bundle.putInt("type",1);
        viewModel.startActivity(CenterListActivity.class,bundle);
    }
}

/*
 * Follows the teacher through LiveTeacherViewModel only when a user is logged in and focused is
 * still false; in every other case the tap does nothing.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class FocusTeacherCommand implements ActionNoParam {

    LiveTeacherViewModel viewModel;

    FocusTeacherCommand(LiveTeacherViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if(AppConfig.currentUser == null){
            return;
        }
        if(viewModel.focused.get()){
            return;
        }
        //关注
        viewModel.focusTeacher();
    }
}

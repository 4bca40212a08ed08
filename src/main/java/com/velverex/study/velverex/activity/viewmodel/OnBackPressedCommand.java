/*
 * Forwards a no-argument call to the CenterListViewModel's onBackPressed, with no checks of its
 * own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class OnBackPressedCommand implements ActionNoParam {
    final CenterListViewModel scene;

    OnBackPressedCommand(CenterListViewModel scene) {
        this.scene = scene;
    }

    @Override
    public void call() {
        scene.onBackPressed();
    }

}

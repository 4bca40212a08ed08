/*
 * Finishes the held SearchViewModel when called, adding no logic of its own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class SearchFinishCommand implements ActionNoParam {
    final SearchViewModel model;

    SearchFinishCommand(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void call() {
        model.finish();
    }
}

/*
 * Sends a click to the view model as UI event 4. MyListEventObserver handles that event by
 * applying the checkbox state to the current page.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.MyListViewModel;

class SelectAllClickListener implements View.OnClickListener {
    final MyListActivity activity;

    SelectAllClickListener(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 4: select all
        ((MyListViewModel) (activity.viewModel)).uiEvents.intEvent.setValue(4);
    }
}

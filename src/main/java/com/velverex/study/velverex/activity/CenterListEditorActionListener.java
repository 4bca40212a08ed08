/*
 * Handles the keyboard action of a text field on the center list screen. Only the search action,
 * and only once the activity has a view model, starts the view model's network request.
 */
package com.velverex.study.velverex.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;

class CenterListEditorActionListener implements TextView.OnEditorActionListener {
    final CenterListActivity activity;

    CenterListEditorActionListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.viewModel != null) {
            ((CenterListViewModel) activity.viewModel).netRequest();
            // Returning true marks the search as consumed; false lets the system handle any other
            // action as usual.
            return true;
        }
        return false;
    }
}

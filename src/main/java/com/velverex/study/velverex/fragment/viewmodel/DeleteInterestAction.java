/*
 * Click action for an interest row; it passes the row itself to deleteInterest on the owning
 * AddInterestViewModel.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

import unnamed.ActionNoParam;

class DeleteInterestAction implements ActionNoParam {
    final InterestItemViewModel item;
    DeleteInterestAction(InterestItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        ((AddInterestViewModel)item.viewModel).deleteInterest(item);
    }
}

package com.velverex.study.velverex.fragment.viewmodel;

import unnamed.ActionNoParam;

/**
 * Asks the owning MyListViewModel to show its delete popup for this row's position and for the
 * school or teacher id. A row carrying neither payload does nothing.
 */
class PopDeleteAction implements ActionNoParam {
    final MyListItemViewModel item;
    PopDeleteAction(MyListItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        // Each constructor sets only one of school and teacher, so at most one of these calls
        // runs.
        if (item.school!=null){
            ((MyListViewModel) item.viewModel).showPopDelete(item.position,item.school.getId());
        }
        if (item.teacher!=null){
            ((MyListViewModel) item.viewModel).showPopDelete(item.position,item.teacher.getId());
        }
    }
}

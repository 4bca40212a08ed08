/*
 * Switches LiveCommentViewModel to comment tab 1 and reloads from scratch: it resets paging,
 * empties the items and calls evaluateList(1) in refresh mode.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import unnamed.ActionNoParam;

class CommentTabSecondCommand implements ActionNoParam {

    LiveCommentViewModel viewModel;

    CommentTabSecondCommand(LiveCommentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // commentCount holds the current tab index, so tapping the tab already shown does nothing.
        if(viewModel.commentCount == 1){
            return;
        }
        viewModel.uiState.selectedTab.setValue(1);
        viewModel.commentCount = 1;
        viewModel.page = 4;
        viewModel.pageSize = 5;
        viewModel.comments.clear();
        viewModel.canLoadMore = true;
        viewModel.evaluateList(1);
    }
}

/*
 * Switches LiveCommentViewModel to comment tab 3 and reloads from scratch: it resets paging,
 * empties the items and calls evaluateList(1) in refresh mode.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import unnamed.ActionNoParam;

class CommentTabFourthCommand implements ActionNoParam {

    LiveCommentViewModel viewModel;

    CommentTabFourthCommand(LiveCommentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // commentCount holds the current tab index, so tapping the tab already shown does nothing.
        if(viewModel.commentCount == 3){
            return;
        }
        viewModel.uiState.selectedTab.setValue(3);
        viewModel.commentCount = 3;
        viewModel.page = 1;
        viewModel.pageSize = 1;
        viewModel.comments.clear();
        viewModel.canLoadMore = true;
        viewModel.evaluateList(1);
    }
}

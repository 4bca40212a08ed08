/*
 * Switches LiveCommentViewModel to comment tab 0 and reloads from scratch: it resets paging,
 * empties the items and calls evaluateList(1) in refresh mode.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import unnamed.ActionNoParam;

class CommentTabAllCommand implements ActionNoParam {

    LiveCommentViewModel viewModel;

    CommentTabAllCommand(LiveCommentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // commentCount holds the current tab index, so tapping the tab already shown does nothing.
        if(viewModel.commentCount == 0){
            return;
        }
        viewModel.uiState.selectedTab.setValue(0);
        viewModel.commentCount = 0;
        viewModel.page = 1;
        viewModel.pageSize = 5;
        viewModel.comments.clear();
        viewModel.canLoadMore = true;
        viewModel.evaluateList(1);
    }
}

/*
 * Switches LiveCommentViewModel to comment tab 2 and reloads from scratch: it resets paging,
 * empties the items and calls evaluateList(1) in refresh mode.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import unnamed.ActionNoParam;

class CommentTabThirdCommand implements ActionNoParam {

    LiveCommentViewModel viewModel;

    CommentTabThirdCommand(LiveCommentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // commentCount holds the current tab index, so tapping the tab already shown does nothing.
        if(viewModel.commentCount == 2){
            return;
        }
        viewModel.uiState.selectedTab.setValue(2);
        viewModel.commentCount = 2;
        viewModel.page = 2;
        viewModel.pageSize = 3;
        viewModel.comments.clear();
        viewModel.canLoadMore = true;
        viewModel.evaluateList(1);
    }
}

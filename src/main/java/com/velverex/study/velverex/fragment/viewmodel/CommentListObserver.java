/*
 * Consumes one page of comments for LiveCommentViewModel and uses canLoadMore to pick refresh or
 * load-more handling. Every callback, error or success, flips the matching finish flag in uiState.
 * On a success code it also records the pager's current page and sets the content state. It then
 * appends one LiveCommentItemViewModel per row and notifies itemBindingAdapter once.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.CommentBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CommentListObserver extends DefaultObserver<BasicPageResponse<CommentBean>> {

    LiveCommentViewModel viewModel;

    CommentListObserver(LiveCommentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Each flag is inverted rather than set to true, so its value changes on every callback
        // and two finishes in a row are both seen.
        if(viewModel.canLoadMore){
            viewModel.uiState.finishRefreshing.set(!viewModel.uiState.finishRefreshing.get());
        }else {
            viewModel.uiState.finishLoadMore.set(!viewModel.uiState.finishLoadMore.get());
        }
    }

    @Override
    public void onSuccess(BasicPageResponse<CommentBean> response) {
        if(viewModel.canLoadMore){
            // With canLoadMore true, the kept items are dropped and this page replaces them;
            // otherwise rows are appended to the existing list.
            viewModel.comments.clear();
            viewModel.uiState.finishRefreshing.set(!viewModel.uiState.finishRefreshing.get());
        } else {
            viewModel.uiState.finishLoadMore.set(!viewModel.uiState.finishLoadMore.get());
        }
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            viewModel.sortOrder = response.getPager().getCurrentPage();
            //列表为空
            if((response.getRows().size() > 0) || viewModel.comments.size() > 0){
                // State 2 is set if this page or the kept list has rows. State 1 is set only when
                // both are empty. For example, a refresh that cleared the list and got zero rows
                // sets 1 and returns before the loop.
                viewModel.uiState.contentState.setValue(2);
            }else{
                viewModel.uiState.contentState.setValue(1);
                return;
            }
            for (CommentBean comment : response.getRows()) {
                LiveCommentItemViewModel item = new LiveCommentItemViewModel(viewModel,comment);
                viewModel.comments.add(item);
            }
            viewModel.itemBindingAdapter.notifyDataSetChanged();
        }
    }
}

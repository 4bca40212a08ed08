package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.NoticeDetailActivity;

import unnamed.ActionNoParam;

class NoticeItemClickAction implements ActionNoParam {
    final NoticeItemViewModel item;

    NoticeItemClickAction(NoticeItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        // Marking the notice read before notifying lets the list redraw the row as read. item.viewModel is
        // cast to NoticeViewModel, so it must be one.
        item.notice.setReadState(true);
        if (item.viewModel != null && ((NoticeViewModel) item.viewModel).adapter != null)
            ((NoticeViewModel) item.viewModel).adapter.notifyDataSetChanged();
        Bundle bundle=new Bundle();
        // The notice is stored under key "notice"; the receiving screen must read the same key.
        bundle.putSerializable("notice",item.notice);
        ((NoticeViewModel)item.viewModel).startActivity(NoticeDetailActivity.class,bundle);
    }
}

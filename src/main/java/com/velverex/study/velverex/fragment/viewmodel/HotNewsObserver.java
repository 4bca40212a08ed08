/*
 * Puts the first row of a successful hot-news page into viewModel.hotNews. If the page has no
 * rows, it puts in a blank HotNewsBean; later rows are ignored.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicPageResponse;
import com.velverex.study.velverex.entity.HotNewsBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class HotNewsObserver extends DefaultObserver<BasicPageResponse<HotNewsBean>> {

    HomeFragmentViewModel viewModel;

    HotNewsObserver(HomeFragmentViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicPageResponse<HotNewsBean> response) {
        // A failure code leaves the current item in place.
        if(response.getCode().equals(AppConfig.CODE_SUCCESS)){
            if(response.getRows() != null && response.getRows().size() > 0){
                viewModel.hotNews.set(response.getRows().get(0));
            }else {
                // Text fields are set to empty strings and the id to 0, so the previous item is
                // replaced by empty values instead of staying on screen.
                HotNewsBean blank = new HotNewsBean();
                blank.setAddDate("");
                blank.setCoverUrl("");
                blank.setIconUrl("");
                blank.setTitle("");
                blank.setId(0);
                viewModel.hotNews.set(blank);
            }
        }
    }
}

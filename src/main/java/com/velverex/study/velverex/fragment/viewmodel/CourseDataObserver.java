/*
 * Handles the course data response for CourseDataViewModel. On a success code it appends one
 * CourseDataItemViewModel per returned bean and redraws the adapter, or marks the list empty when
 * nothing came back.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CourseDataBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class CourseDataObserver extends DefaultObserver<BasicResponse<List<CourseDataBean>>> {

    final CourseDataViewModel viewModel;

    CourseDataObserver(CourseDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<CourseDataBean>> listResponse) {
        if (listResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // emptyStatus 2 is set when rows arrive and 1 when obj is null or empty. A non-success
            // code changes neither the status nor the list. Rows are appended, so earlier items
            // stay.
            if (listResponse.getObj()!=null&&listResponse.getObj().size()>0){
                viewModel.emptyStatus.set(2);
                for (CourseDataBean item:listResponse.getObj()){
                    CourseDataItemViewModel dataItem = new CourseDataItemViewModel(viewModel,item);
                    viewModel.items.add(dataItem);
                }
                viewModel.adapter.notifyDataSetChanged();
            }else{
                viewModel.emptyStatus.set(1);
            }
        }
    }
}

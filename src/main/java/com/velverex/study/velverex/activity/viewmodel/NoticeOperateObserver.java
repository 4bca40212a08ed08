/*
 * Reports the outcome of a notice operation: a success code shows a long toast saying the
 * operation succeeded, and any other code shows nothing here.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class NoticeOperateObserver extends DefaultObserver<BasicResponse>
{
    final NoticeViewModel viewModel;

    NoticeOperateObserver(NoticeViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response)
    {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS))
        {
            ToastUtils.showLong("操作成功");
        }
    }
}

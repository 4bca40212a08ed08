/*
 * Wraps one download entity as a list row under a DownLoadViewModel. The entity's state code is
 * turned into a status string once, at construction. The row's click command hands this item to
 * DownloadActionCommand.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.arialyy.aria.core.download.DownloadEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class DownloadItemViewModel extends ItemViewModel<DownLoadViewModel> {

    /**
     * Set only in the constructor. A state code outside 0 to 7 matches no case, so the field stays
     * null.
     */
    public ObservableField<String> statusText=new ObservableField<>();
    public DownloadEntity downloadEntity;

    public DownloadItemViewModel(@NonNull DownLoadViewModel viewModel,DownloadEntity entity) {
        super(viewModel);
        downloadEntity=entity;
        // Map the download state code to its display text
        switch (downloadEntity.getState()){
            case 3:
                statusText.set("等待");
                break;
            case 4:
                statusText.set("正在执行");
                break;
            case 5:
                statusText.set("预处理");
                break;
            case 2:
                statusText.set("停止");
                break;
            case 7:
                statusText.set("取消任务");
                break;
            case 0:
                statusText.set("失败");
                break;
            case 1:
                statusText.set("完成");
                break;
            case 6:
                statusText.set("预处理完成");
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this command exists before
     * downloadEntity is assigned. The action receives the item itself, not the entity.
     */
    public ReplyCommand clickCommand=new ReplyCommand(new DownloadActionCommand(DownloadItemViewModel.this));
}

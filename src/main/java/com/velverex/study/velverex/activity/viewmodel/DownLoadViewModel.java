/*
 * View model for the download list. showDownLoad reads the download library's task list, wraps
 * each entity in a DownloadItemViewModel and appends it to items, then tells the bound adapter to
 * redraw. The layout reads rows through itemBinding, which maps each row to item_download under
 * binding variable id 3.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.velverex.study.velverex.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.ReplyCommand;

public class DownLoadViewModel extends BaseViewModel {
    public DownLoadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * DataBinding
     */
    public ItemBinding<DownloadItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_download);

    public BindingRecyclerViewAdapter<DownloadItemViewModel> itemAdapter = new BindingRecyclerViewAdapter<>();

    public List<DownloadItemViewModel> items = new ArrayList<>();

    public ReplyCommand backCommand = new ReplyCommand<>(new DownLoadFinishAction(this));

    public void showDownLoad() {
        List<DownloadEntity> downloadEntityList = Aria.download(BaseApplication.getInstance()).getTaskList();
        // A null or empty task list leaves items and the adapter untouched. items is never cleared
        // here, so each call appends every task once more.
        if (downloadEntityList != null && downloadEntityList.size() > 0) {
            DownloadItemViewModel itemViewModel;
            for (DownloadEntity downloadEntity : downloadEntityList) {
                itemViewModel = new DownloadItemViewModel(this, downloadEntity);
                items.add(itemViewModel);
            }
            itemAdapter.notifyDataSetChanged();
        }
    }
}

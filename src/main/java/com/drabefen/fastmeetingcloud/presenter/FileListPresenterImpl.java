/*
 * Handles actions from a file-list view. exitFileList posts a type-216 BaseDto on EventBus.
 * openFile ignores null, checks the item against DocManager's total list, and when it is missing
 * shows a toast and calls updateAdapter with null. A listed item of type 2 closes the list and
 * posts a type-101 event carrying its guidFile; any other listed item is passed to updateAdapter
 * by its guidFile.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.share.DocManager;
import com.drabefen.nativeapi.adaptor.FileListItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileListPresenterImpl implements IFileListContract.IFileListPresenter {

    IFileListContract.IFileListView fileListContractView;

    public FileListPresenterImpl(IFileListContract.IFileListView fileListContractView) {
        this.fileListContractView = fileListContractView;
        // start is empty, so calling it before setPresenter has no effect.
        start();
        this.fileListContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 退出文件列表界面
     */
    @Override
    public void exitFileList() {
        BaseDto baseDto = new BaseDto(216);
        EventBus.getDefault().post(baseDto);
    }

    @Override
    public void openFile(FileListItem fileListItem) {
        if(fileListItem==null){
            return;
        }
        List<FileListItem> totalFileList = DocManager.getTotalFileList();
        // contains relies on FileListItem's equals, so this item must match an entry of the
        // current list.
        if (!totalFileList.contains(fileListItem)) {
            // 文件不在列表中时提示
            boolean isDirectory  = fileListItem.fileType == 0;
            if (isDirectory) {
                ToastUtils.shortToast(BaseApplication.getContext(), R.string
                        .wb_directory_not_exit);
            } else {
                ToastUtils.shortToast(BaseApplication.getContext(), R.string.wb_file_not_exit);
            }
            fileListContractView.updateAdapter(null);
            return;
        }

        // Type 2 leaves the list before posting; directories and other types stay in it.
        if (fileListItem.fileType == 2) {
            exitFileList();
            BaseDto baseDto = new BaseDto(101);
            baseDto.setStringValue(fileListItem.guidFile);
            EventBus.getDefault().post(baseDto);
        } else {
            fileListContractView.updateAdapter(fileListItem.guidFile);
        }
    }

    @Override
    public void onStop() {

    }
}

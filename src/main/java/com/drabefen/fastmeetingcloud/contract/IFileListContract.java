package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.nativeapi.adaptor.FileListItem;

/**
 * Browser of the documents shared in the room.
 */
public interface IFileListContract {

    interface IFileListView {
        void setPresenter(IFileListPresenter presenter);

        /**
         * @param guid the directory to show, or null for the current one
         */
        void updateAdapter(String guid);
    }

    interface IFileListPresenter {
        void start();

        void onStop();

        void exitFileList();

        void openFile(FileListItem fileListItem);
    }
}

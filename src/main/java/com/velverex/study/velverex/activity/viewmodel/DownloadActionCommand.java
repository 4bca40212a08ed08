/*
 * Maps the download entity's current state code to one Aria action on that task, looked up by the
 * entity's id: retry, resume, stop or restart. For one code it instead opens the finished file
 * through an intent started from the top activity, and codes not listed do nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.utils.OpenFileUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActionNoParam;

class DownloadActionCommand implements ActionNoParam {
    /**
     * The item view model whose downloadEntity is read on each call, so the action always follows
     * the entity's latest state and id.
     */
    final DownloadItemViewModel holder;

    DownloadActionCommand(DownloadItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void call() {
        // act on the current download state of the entity
        switch (holder.downloadEntity.getState()) {
            // Codes 0 and 3 both call reTry on the same task, so the two states take the same
            // action.
            case 0:
                Aria.download(BaseApplication.getInstance()).load(holder.downloadEntity.getId()).reTry();
                break;
            // The braces scope openIntent and activity to this case, and the file path is turned
            // into an intent by OpenFileUtils.
            case 1: {
                Intent openIntent = OpenFileUtils.openFile(holder.downloadEntity.getFilePath());
                Activity activity = ActivityUtils.getTopActivity();
                activity.startActivity(openIntent);
            }
            break;
            case 2:
                Aria.download(BaseApplication.getInstance()).load(holder.downloadEntity.getId()).resume();
                break;
            case 3:
                Aria.download(BaseApplication.getInstance()).load(holder.downloadEntity.getId()).reTry();
                break;
            case 4:
                Aria.download(BaseApplication.getInstance()).load(holder.downloadEntity.getId()).stop();
                break;
            // Code 7 restarts the task; codes 5 and 6, like any other value, reach default and
            // leave the download untouched.
            case 7:
                Aria.download(BaseApplication.getInstance()).load(holder.downloadEntity.getId()).reStart();
                break;
            default:
                break;
        }
    }
}

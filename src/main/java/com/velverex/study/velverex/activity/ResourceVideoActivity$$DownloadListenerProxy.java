/*
 * Routes Aria download events to a ResourceVideoActivity. setListener stores the activity, then
 * completion, failure and progress call its taskComplete, taskFail and running methods.
 */
package com.velverex.study.velverex.activity;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class ResourceVideoActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private ResourceVideoActivity obj;

    @Override
    public void setListener(Object object) {
        // The cast fails for any object that is not a ResourceVideoActivity.
        obj = (ResourceVideoActivity) object;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task,e);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

}

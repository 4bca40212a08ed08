/*
 * Forwards Aria download events to a CourseVideoActivity. setListener stores the target cast to
 * that class, and completion and progress events call its taskComplete and running methods.
 */
package com.velverex.study.velverex.activity;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class CourseVideoActivity$$DownloadListenerProxy
        extends AptNormalTaskListener<DownloadTask> {
  private CourseVideoActivity obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (CourseVideoActivity) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }
}

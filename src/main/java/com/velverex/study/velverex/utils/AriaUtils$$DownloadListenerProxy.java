/*
 * Adapts Aria's download task listener callbacks onto an AriaUtils instance, forwarding each event
 * to the matching handler of that object.
 */
package com.velverex.study.velverex.utils;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

public final class AriaUtils$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private AriaUtils obj;

  /**
   * Must run before any callback arrives, because every forwarding method dereferences obj; an
   * object that is not an AriaUtils fails the cast with ClassCastException.
   */
  public void setListener(Object obj) {
    this.obj = (AriaUtils) obj;
  }

  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  /**
   * The failure exception is dropped here; only the task reaches taskFail.
   */
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }
}

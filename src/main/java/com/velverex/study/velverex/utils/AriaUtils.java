/*
 * Starts file downloads through the Aria library and mirrors their progress in a notification.
 * ariaDownload packs the display name and three identifiers into the task's extended field, joined
 * by the division delimiter, and stores the file under AppConfig.resourceDir. The annotated
 * callbacks later split that field to recover the name for the notification. taskComplete then
 * passes the finished task to the iDownLoadComplete listener if one is set. The constructor
 * registers the instance with Aria so those callbacks are delivered, and unRegister stops them.
 */
package com.velverex.study.velverex.utils;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;

import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseApplication;

public class AriaUtils {

    NotificationUtils notificationUtils;
    private String title = "";
    /**
     * Separates the fields inside the extended field; it contains the regex metacharacter $, which
     * is why readers split on Pattern.quote(division).
     */
    private static final String division = "$,##";
    private static final String kidiResource = "kidiResource";


    public AriaUtils() {
        Aria.download(this).register();
    }

    //下载位置：名称缺少链接的扩展名时补上
    public static String getDownloadName(String name, String url) {
        // The extension is the text from the last dot of url onward. For example, name "lesson"
        // with url ".../a.mp4" gives ".mp4" and the file becomes lesson.mp4, a name already ending
        // in .mp4 is left unchanged, and a url without a dot adds nothing.
        int index = url.lastIndexOf(".");
        String start = "";
        if (index != -1) {
            start = url.substring(url.lastIndexOf("."));
        }
        int nameIndex = name.lastIndexOf(".");
        String endName;
        if (nameIndex != -1) {
            endName = name.substring(name.lastIndexOf("."));
        } else {
            endName = "";
        }
        if (!endName.equals(start)) {
            name = name + start;
        }
        return AppConfig.resourceDir + "/" + toFileName(name);
    }

    private static String toFileName(String name) {
        // Path separators become underscores so the name stays a single path segment under
        // resourceDir, and a bare . or .. becomes _ or __.
        String fileName = name.replace('/', '_').replace('\\', '_');
        if (fileName.equals(".") || fileName.equals("..")) {
            fileName = fileName.replace('.', '_');
        }
        return fileName;
    }

    public void ariaDownload(String name, String id, String evaluateId, String replyId, String url) {
        title = name;
        String downTitle = name + division + id + division + evaluateId + division + replyId;
        Aria.download(BaseApplication.getInstance())
                .load(url)
                .setExtendField(downTitle)
                .setFilePath(getDownloadName(name, url))
                .create();


        // A new notification helper is created for each download and replaces the previous one,
        // with the bar starting at 1 percent.
        notificationUtils = new NotificationUtils(BaseApplication.getInstance());
        notificationUtils.sendNotificationProgress(name, "", 1, null);
    }


    @Download.onPre
    protected void onPre(DownloadTask task) {

    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {

    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        int percent = task.getPercent();
        LogUtils.w("任务进度百分比:" + percent);
        if (notificationUtils != null) {
            if (percent>0){
                if (task.getExtendField()!=null){
                    // The first segment is the display name that ariaDownload placed before the
                    // first delimiter.
                    String[] extendField = task.getExtendField().split(Pattern.quote(division));
                    if (extendField.length>0){
                        String s = extendField[0];
                        notificationUtils.sendNotificationProgress(s, "", percent, null);
                    }
                }
            }
        }
    }

    @Download.onTaskStop
    void taskStop(DownloadTask task) {
    }

    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (notificationUtils != null) {
            if (task.getExtendField()!=null){
                String[] extendField = task.getExtendField().split(Pattern.quote(division));
                if (extendField.length>0){
                    String s = extendField[0];
                    notificationUtils.sendNotificationProgress(s, "", 100, null);
                }
            }

        }

        // Runs after the 100 percent notification, so the listener sees the task only once the bar
        // is complete.
        if (iDownLoadComplete!=null){
            iDownLoadComplete.iComplete(task);
        }

    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
    }

    public void unRegister() {
        Aria.download(this).unRegister();
    }

    public interface IDownLoadComplete{
        void iComplete(DownloadTask task);
    }

    public IDownLoadComplete iDownLoadComplete;
}

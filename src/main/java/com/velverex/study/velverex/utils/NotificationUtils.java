/*
 * Shows one download's progress as a system notification. The notification id is the title's hash
 * code, so repeated calls with the same title update a single notification, and cancelNotification
 * removes it. The constructor must run before any notification is posted: on Android O and later
 * it registers the low-importance channel that every notification uses.
 */
package com.velverex.study.velverex.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 下载进度通知，同一标题共用一条通知
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "download";
    private static final String CHANNEL_NAME = "下载";

    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        // Keeps the application context when there is one, so the helper does not keep a
        // short-lived activity reachable.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * 显示或更新进度通知；progress 为 0~100，100 时显示完成
     */
    public void sendNotificationProgress(String title, String content, int progress, PendingIntent intent) {
        if (manager == null) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(progress >= 100 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(progress >= 100 ? "下载完成" : content)
                .setOnlyAlertOnce(true)
                .setAutoCancel(progress >= 100)
                .setOngoing(progress < 100);
        // Finished notifications carry no progress bar. For example, progress 100 shows the done
        // icon and the fixed text, can be swiped away and clears itself on tap.
        if (progress < 100) {
            builder.setProgress(100, progress, false);
        }
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        // A null title maps to id 0, the same id that cancelNotification uses for null.
        manager.notify(title == null ? 0 : title.hashCode(), builder.build());
    }

    /**
     * 移除该标题的进度通知（下载失败时）
     */
    public void cancelNotification(String title) {
        if (manager != null) {
            manager.cancel(title == null ? 0 : title.hashCode());
        }
    }
}

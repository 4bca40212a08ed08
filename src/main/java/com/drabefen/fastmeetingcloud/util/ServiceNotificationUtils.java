/*
 * Builds an ongoing, max-priority notification whose tap brings the app's task forward, and shows
 * or removes it under one fixed id. startNotification builds through buildNotify and posts the
 * result; stopNotification cancels the same id, so start and stop act on a single notification
 * slot.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * Service的Notification工具类
 */
public class ServiceNotificationUtils {

    public static Notification buildNotify(Context context, int resLargeId, int resSmallId , String title   , String content ){
        Notification.Builder builder = new Notification.Builder(context);
        // The tap intent targets context.getClass() with the launcher action and category, plus
        // flags that reuse an existing task and bring a running instance to the front.
        Intent intent =new Intent(context,context.getClass());
        intent .setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Notification notification = builder.setContentTitle(title).setContentText(content).
                setWhen(System.currentTimeMillis())
                .setSmallIcon( resSmallId )
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resLargeId ))
                .setContentIntent( PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        return  notification;
    }

    public static void startNotification(Context context ,int resLargeId, int resSmallId , String title   , String content ){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under an id already shown replaces that notification instead of adding a second
        // one.
        notificationManager.notify(106, buildNotify(context,resLargeId,resSmallId,title,content));
    }

    public static void stopNotification(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(106);
    }
}

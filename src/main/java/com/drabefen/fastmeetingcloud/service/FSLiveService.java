package com.drabefen.fastmeetingcloud.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.drabefen.fastmeetingcloud.R;

/**
 * Keep-alive service of the meeting client (started on API 18-23): it runs in the foreground so
 * the process keeps its priority in the background. FakeService takes the same notification id
 * and removes it again, so no notification stays visible.
 */
public class FSLiveService extends Service {

    static final int NOTIFICATION_ID = 0x1089;

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, buildNotification(this));
    }

    static Notification buildNotification(Service service) {
        return new NotificationCompat.Builder(service, "meeting_keep_alive")
                .setSmallIcon(R.mipmap.launcher_notification)
                .setContentTitle(service.getString(R.string.meeting))
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}

package com.drabefen.fastmeetingcloud.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Companion of FSLiveService: it goes to the foreground with the same notification id and leaves
 * it at once, which removes the notification while FSLiveService stays a foreground service.
 */
public class FakeService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(FSLiveService.NOTIFICATION_ID, FSLiveService.buildNotification(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

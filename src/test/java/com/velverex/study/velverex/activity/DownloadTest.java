package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FileUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends BackendTest {
    @Test
    public void resourceDownloadFinishes() throws Exception {
        ShadowLog.stream = System.out;
        org.robolectric.shadows.ShadowStatFs.registerStats(AppConfig.resourceDir, 1000, 1000, 1000);
        FileUtils.deleteAllInDir(AppConfig.resourceDir);
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", 202);
        bundle.putString("resourceUrl", server.baseUrl() + "files/res-reading.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceVideoActivity.class).putExtras(bundle);
        ResourceVideoActivity activity = Robolectric.buildActivity(ResourceVideoActivity.class, intent).setup().get();
        File file = new File(AppConfig.resourceDir, "阅读技巧讲义.pdf");
        idleUntil(() -> file.length() > 0);
        long end = System.currentTimeMillis() + 3000;
        idleUntil(() -> System.currentTimeMillis() > end);
        System.out.println("FILE " + file.exists() + " " + file.length() + java.util.Arrays.toString(new File(AppConfig.resourceDir).list()));
        assertEquals(true, file.length() > 0);
    }
}

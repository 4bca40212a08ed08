/*
 * Opens ResourceVideoActivity with the id and file URL that a resource card passes, and checks it
 * against the backend server. It covers playback and full screen for a permitted video, refusal
 * for another school's video, adding to the user's resources, and rating. It also covers the
 * document path: opening an already downloaded file, reporting a failed download, and not
 * downloading without storage permission. Before each test, AppConfig.resourceDir is emptied, and
 * open waits until the activity's marvellous field is set, so every test starts from the same
 * point.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.activity.Screens.get;
import static com.velverex.study.velverex.activity.Screens.popup;
import static com.velverex.study.velverex.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.FileUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A learning resource as a resource card opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResourceVideoTest extends BackendTest {

    @Before
    public void noDownloadsYet() {
        // One test creates a file in this directory and another asserts that the same file is
        // absent, so without this step the order of the tests would decide the result.
        FileUtils.deleteAllInDir(AppConfig.resourceDir);
    }

    /** Starts the screen as ResourceClickAction does (id and the resource's URL) and waits for the resource. */
    private ActivityController<ResourceVideoActivity> open(int id, String file) throws Exception {
        // The extras travel in a Bundle under resourceId and resourceUrl. The URL is the server's
        // base URL plus files/ plus the name, for example baseUrl + "files/res-algebra.mp4".
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", id);
        bundle.putString("resourceUrl", server.baseUrl() + "files/" + file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceVideoActivity.class).putExtras(bundle);
        // The controller is returned rather than the activity, so a test can drive a configuration
        // change on the same instance.
        ActivityController<ResourceVideoActivity> controller = Robolectric.buildActivity(ResourceVideoActivity.class, intent).setup();
        ResourceVideoActivity activity = controller.get();
        idleUntil(() -> activity.marvellous != null);
        return controller;
    }

    @Test
    public void permittedVideoPlaysAndTurnsFullScreen() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        ActivityController<ResourceVideoActivity> controller = open(201, "res-algebra.mp4");
        ResourceVideoActivity activity = controller.get();
        idleUntil(() -> activity.isPlay);
        assertTrue(activity.binding.videoPlayer.isInPlayingState());
        assertEquals(View.VISIBLE, activity.binding.videoPlayer.getStartButton().getVisibility());

        // The current configuration is copied with only the orientation changed, so the controller
        // sees a rotation and nothing else.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape); // turned while playing: the player goes full screen
        activity.onBackPressed(); // back leaves full screen first
        assertFalse(activity.isFinishing());
        // Only the second back press finishes the screen, which shows that the first one was used
        // up by leaving full screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoOfAnotherSchoolIsNotPlayed() throws Exception {
        signIn("student", "123456"); // a pupil of school 422 only; resource 206 belongs to 423
        ResourceVideoActivity activity = open(206, "res-listening.mp4").get();
        long end = System.currentTimeMillis() + 1000; // the permission answer changes nothing on screen
        // Nothing on screen can be waited for, so the test idles against a fixed deadline taken
        // once, one second of wall time.
        idleUntil(() -> System.currentTimeMillis() > end);

        activity.binding.videoPlayer.getStartButton().performClick();
        // idleUntil returns without failing when isPlay stays false, so the two assertions after
        // it do the actual check.
        idleUntil(() -> activity.isPlay);
        assertFalse(activity.isPlay);
        assertFalse(activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void addToMySpaceChangesTheStandIn() throws Exception {
        signIn("student", "123456");
        ResourceVideoActivity activity = open(201, "res-algebra.mp4").get();
        assertEquals("加入我的资源", activity.binding.button.getText().toString());
        // The button shows its add label first and becomes clickable later, so the click waits for
        // that.
        idleUntil(() -> activity.binding.button.isClickable());

        activity.binding.button.performClick();
        // The button losing clickability is the sign that the add went through. The toast and the
        // GET of myResourceList then confirm it on the screen and on the server.
        idleUntil(() -> !activity.binding.button.isClickable());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get(server.baseUrl(), "study/myResourceList?userName=student").contains("\"id\":201"));

        // a resource already in the space (202, seeded) opens with the button disabled
        ResourceVideoActivity added = open(202, "res-reading.pdf").get();
        idleUntil(() -> !added.binding.button.isClickable());
        assertFalse(added.binding.button.isClickable());
    }

    @Test
    public void ratingAVideoIsStoredAndThanked() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        ResourceVideoActivity activity = open(201, "res-algebra.mp4").get();
        activity.binding.rightLayout.performClick(); // 评价
        ((EditText) popup().findViewById(R.id.et_comment)).setText("讲得很清楚");
        // iv_start4 is the fourth star, which is matched by "score":4 in the stored list below.
        popup().findViewById(R.id.iv_start4).performClick();
        popup().findViewById(R.id.btn_sure).performClick();
        // The thanks arrive as a toast after the post, so the wait is simply for any toast to
        // appear.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get(server.baseUrl(), "resourceDetail/evaluateList?resourceId=201&moduleId=2").contains("\"score\":4"));
    }

    @Test
    public void downloadedDocumentOpensInTheReader() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        // Internet and both storage permissions are granted here. The last document test grants
        // only INTERNET and sees no reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        File file = new File(AppConfig.resourceDir, "阅读技巧讲义.pdf"); // where an earlier download put it
        // createOrExistsFile leaves an empty file. Only its presence under the expected name
        // matters to the screen.
        FileUtils.createOrExistsFile(file);

        ResourceVideoActivity activity = open(202, "res-reading.pdf").get();
        assertEquals(View.VISIBLE, activity.binding.playerContainer.getVisibility());
        assertTrue(texts(activity.binding.playerContainer).contains("阅读技巧讲义.pdf"));
    }

    @Test
    public void failedDownloadIsToldAndItsNotificationRemoved() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ResourceVideoActivity activity = open(202, "res-reading.pdf").get(); // no room on the device: the download fails
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载失败,请稍后重试", ShadowToast.getTextOfLatestToast());
        // The notification is looked up under the String.hashCode() of the title without its
        // extension. Null means no notification remains under that id.
        assertNull(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("阅读技巧讲义".hashCode()));
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true); // Aria keeps its tasks for the whole run
    }

    @Test
    public void documentIsNotDownloadedWithoutStoragePermission() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET); // granted on install; storage is refused
        ResourceVideoActivity activity = open(202, "res-reading.pdf").get();

        // Both the file and the reader's label are checked, so neither a silent download nor a
        // reader shown without the file would pass.
        assertFalse(new File(AppConfig.resourceDir, "阅读技巧讲义.pdf").exists());
        assertFalse(texts(activity.binding.playerContainer).contains("阅读技巧讲义.pdf"));
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        ResourceVideoActivity activity = open(201, "res-algebra.mp4").get();
        activity.binding.button.performClick(); // add to my space
        assertNotNull(popup());
        popup().findViewById(R.id.tv_sure).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The extra's default is false, so a missing Login2Finish extra fails just as a false one
        // would.
        assertTrue(started.getBooleanExtra("Login2Finish", false));
        // Answering the guest prompt leaves the video not playing.
        assertFalse(activity.binding.videoPlayer.isInPlayingState());
    }
}

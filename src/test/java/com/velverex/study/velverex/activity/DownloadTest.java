/*
 * Drives file downloads end to end under Robolectric. A resource page, the downloads screen and a
 * course page each start an Aria task for a file the test server serves, and each test compares
 * what lands on disk with the bytes fetched straight from the same URL. Before each test,
 * storage() empties Aria's task list, its scheduler observers and the resource directory, grants
 * network and storage permissions and waits out Aria's command guard; after each test
 * noTasksLeft() removes every task again. Free space is faked per directory through ShadowStatFs,
 * and task() finds a task by its URL.
 */
package com.velverex.study.velverex.activity;

import static com.velverex.study.velverex.activity.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.scheduler.TaskSchedulers;
import com.blankj.utilcode.util.FileUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.activity.viewmodel.DownLoadViewModel;
import com.velverex.study.velverex.fragment.viewmodel.CourseDataItemViewModel;
import com.velverex.study.velverex.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Downloads through Aria from the backend stand-in: started by a resource page, listed, retried and opened. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends BackendTest {

    @Before
    public void storage() throws Exception {
        // Runs the @After cleanup up front as well, so the first test in the run also starts with
        // an empty Aria task list.
        noTasksLeft();
        // Aria lives as long as the test JVM: pages of earlier tests, never destroyed, would still hear its callbacks
        Field observers = TaskSchedulers.class.getDeclaredField("mObservers");
        // The observer map is private to TaskSchedulers, so it is reached by reflection; clearing
        // it drops every registered page, not only those of this class.
        observers.setAccessible(true);
        ((Map<?, ?>) observers.get(TaskSchedulers.getInstance())).clear();
        // Removes files left by earlier tests, so the byte comparisons and the file.length() waits
        // cannot be met by a stale file of the same name.
        FileUtils.deleteAllInDir(AppConfig.resourceDir);
        // Robolectric reports runtime permissions as denied until they are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // Comes after the removeAllTask call in noTasksLeft(), so the first command a test sends
        // is not dropped as a repeat of it.
        userPause();
    }

    /** Aria drops a command that comes within 500 ms of the one before (a double-tap guard): wait as a user would. */
    private static void userPause() throws Exception {
        // Uses the wall clock, because idling the main looper does not move it; idleUntil keeps
        // polling until 500 ms of real time have passed.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @After
    public void noTasksLeft() throws Exception { // Aria keeps its task list for the whole run
        // Removal completes in the background, so the wait below ends only when getTaskList()
        // returns null, which this class treats as an empty list.
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
        idleUntil(() -> Aria.download(RuntimeEnvironment.getApplication()).getTaskList() == null);
    }

    /**
     * Fetches the URL directly, bypassing Aria, to get the exact bytes the server sends. It reads
     * 4096-byte chunks until read() returns 0 or -1, and try-with-resources closes the stream.
     */
    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static void freeSpace(String dir) {
        // Registers 1000 blocks for this path, all of them free and available, using the shadow's
        // default block size, so the small test files fit.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
    }

    /**
     * Returns the first task whose URL matches exactly. It returns null when no task matches, and
     * also when Aria has no task list at all.
     */
    private static DownloadEntity task(String url) {
        List<DownloadEntity> tasks = Aria.download(RuntimeEnvironment.getApplication()).getTaskList();
        if (tasks != null) for (DownloadEntity e : tasks) if (e.getUrl().equals(url)) return e;
        return null;
    }

    @Test
    public void documentDownloadFinishesAndOpensInTheReader() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        freeSpace(AppConfig.resourceDir);
        // The page saves the file under the resource's display name, not the URL's last segment,
        // so the expected file below is built from that name.
        String url = server.baseUrl() + "files/res-reading.pdf";
        Bundle bundle = new Bundle(); // as ResourceClickAction starts the page
        bundle.putInt("resourceId", 202);
        bundle.putString("resourceUrl", url);
        // setup() runs create, start, resume and visible; the download is expected to start from
        // there without further input.
        ActivityController<ResourceVideoActivity> page = Robolectric.buildActivity(ResourceVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourceVideoActivity.class).putExtras(bundle)).setup();
        ResourceVideoActivity activity = page.get();

        File file = new File(AppConfig.resourceDir, "阅读技巧讲义.pdf");
        byte[] bytes = served(url);
        // Waits for both conditions because either may come first; comparing the length with the
        // directly served bytes keeps the wait from ending on a partly written file.
        idleUntil(() -> texts(activity.binding.playerContainer).contains("阅读技巧讲义.pdf") && file.length() == bytes.length);
        assertTrue(texts(activity.binding.playerContainer).contains("阅读技巧讲义.pdf")); // taskComplete opened it
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // State 1 is the value the task holds here once the whole file is on disk.
        assertEquals(1, task(url).getState());
        // The notification id is the hash code of the file name without its extension, so the
        // lookup computes it the same way.
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("阅读技巧讲义".hashCode()); // the download notification, finished
        assertEquals("下载完成", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The page is destroyed explicitly so that its Aria registration does not outlive the
        // test.
        page.pause().stop().destroy(); // leaving the page unregisters it from Aria
    }

    @Test
    public void downloadsScreenRetriesAFailedTaskAndOpensAFinishedOne() throws Exception {
        // started as the course page starts a download, with no room left on the device: it fails
        String url = server.baseUrl() + "files/res-speaking.ppt";
        // (AppConfig.resourceDir keeps the storage of the first test in this JVM, which the FileProvider does not serve)
        File file = new File(Environment.getExternalStorageDirectory(), "kidi/download/口语练习.ppt");
        FileUtils.createOrExistsDir(file.getParentFile());
        // Created directly through Aria, as the course page would create it. No free space is
        // registered for this directory, so the task is expected to fail.
        Aria.download(RuntimeEnvironment.getApplication()).load(url).setFilePath(file.getPath()).create();
        // The task is first looked up for null, so getState() is called only once the task exists;
        // 0 is the state the failed task settles in.
        idleUntil(() -> task(url) != null && task(url).getState() == 0);

        // The downloads screen reads Aria's task list when it is created, so exactly one item is
        // expected.
        DownLoadViewModel vm = Robolectric.buildActivity(DownLoadActivity.class).setup().get().viewModel;
        assertEquals(1, vm.items.size());
        assertEquals("失败", vm.items.get(0).statusText.get());

        freeSpace(file.getParent()); // room again: retry finishes the download
        // Waits before the click so that Aria does not drop the retry as too close to the previous
        // command.
        userPause();
        vm.items.get(0).clickCommand.execute();
        // Waits for both the finished state and a non-empty file; the byte comparison that follows
        // then checks the full content.
        idleUntil(() -> task(url).getState() == 1 && file.length() > 0);
        assertArrayEquals(served(url), Files.readAllBytes(file.toPath()));

        // A new screen is built so that its item reflects the finished task.
        vm = Robolectric.buildActivity(DownLoadActivity.class).setup().get().viewModel;
        assertEquals("完成", vm.items.get(0).statusText.get());
        vm.items.get(0).clickCommand.execute(); // a finished file opens in a viewer through the FileProvider
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the scheme and authority are compared; the path part depends on the FileProvider's
        // path configuration.
        assertEquals("content://com.velverex.study.velverex.fileprovider", view.getData().getScheme() + "://" + view.getData().getAuthority());
        // The MIME type follows the .ppt extension of the downloaded file.
        assertEquals("application/vnd.ms-powerpoint", view.getType());
        // Without this grant flag, the viewer that receives the content URI could not read it.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void courseReferenceDownloadLandsOnDisk() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD); // enrolled in course 101
        freeSpace(AppConfig.resourceDir);
        AppConfig.autoPlayMode = 0; // no auto-play, which would ask the network whether Wi-Fi is up
        Bundle bundle = new Bundle(); // as CourseClickAction starts the page
        // The extras use the same keys as the resource page's bundle, but they are put as
        // Serializable values, as the course page expects them.
        bundle.putSerializable("videoId", 101);
        bundle.putSerializable("imageUrl", server.baseUrl() + "files/course-101.png");
        ActivityController<CourseVideoActivity> page = Robolectric.buildActivity(CourseVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity.class).putExtras(bundle)).setup();
        CourseVideoActivity activity = page.get();
        try {
            // The reference list comes from the server after setup, so the test waits for it
            // together with the live status.
            idleUntil(() -> activity.liveStatus != null && !activity.courseDataFragment.viewModel.items.isEmpty());
            // Item 0 is taken as course 101's reference file.
            CourseDataItemViewModel reference = activity.courseDataFragment.viewModel.items.get(0);
            reference.clickCommand.execute();
            String url = reference.courseData.getCourseUrl();
            // The expected file is the part of the course URL after its last slash, placed in the
            // resource directory; for example, a URL ending in files/notes.pdf gives
            // resourceDir/notes.pdf.
            File file = new File(AppConfig.resourceDir, url.substring(url.lastIndexOf('/') + 1));
            byte[] bytes = served(url);
            // Done means both a full-length file and the finished task state 1.
            idleUntil(() -> file.length() == bytes.length && task(url).getState() == 1);
            assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        } finally {
            // AppConfig is static and shared by later tests, so the finally block restores the
            // value 1 even when an assertion fails.
            AppConfig.autoPlayMode = 1;
            page.pause().stop().destroy();
        }
    }
}

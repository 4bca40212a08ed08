/*
 * Plants a crash report in the crash handler's directory, points crash upload at a local FTP
 * server through a system property, then starts the application and waits until the file is gone.
 * Deletion alone does not pass: the server must also hold the same bytes under the crash path. The
 * server is FeedbackTest's TinyFtp, and after the test its socket is closed and the property
 * cleared so later tests see no leftover address.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.crash.CrashHandler;
import com.velverex.study.velverex.BackendTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A crash report left by an earlier run is uploaded to the crash FTP server (one on this machine) at the next start. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest extends BackendTest {
    private final FeedbackTest.TinyFtp ftp = new FeedbackTest.TinyFtp();

    @After
    public void stopFtp() throws Exception {
        System.clearProperty("velverex.crashFtpServer");
        ftp.control.close();
    }

    @Test
    public void crashLeftByTheLastRunIsUploadedAtTheNextStart() throws Exception {
        File dir = CrashHandler.getInstance().getCrashDir();
        dir.mkdirs();
        File crash = new File(dir, "crash-20261217-090000.txt");
        Files.write(crash.toPath(), "java.lang.IllegalStateException: boom\n".getBytes("UTF-8"));
        // The address is set before initHstApplication runs, so it is already in place when
        // start-up looks for reports to send.
        System.setProperty("velverex.crashFtpServer", "127.0.0.1:" + ftp.control.getLocalPort());

        HstApplication.initHstApplication(RuntimeEnvironment.getApplication());
        // Waits on deletion, then the next assertion checks the upload's content, so a report
        // deleted without being sent fails.
        idleUntil(() -> !crash.exists());
        assertFalse(crash.exists());
        assertEquals("java.lang.IllegalStateException: boom\n",
                new String(ftp.files.get("/android/crash/crash-20261217-090000.txt"), "UTF-8"));
    }
}

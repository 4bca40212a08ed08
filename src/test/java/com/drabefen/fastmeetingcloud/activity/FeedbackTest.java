/*
 * Opens the feedback screen, writes a core log under today's log folder, types a description and
 * submits. It then waits for a toast and checks its text, and checks that exactly one non-empty
 * zip reached /android/manual/<today>/. TinyFtp is an FTP server on loopback for a single
 * connection that keeps stored uploads in memory; CrashReportTest reuses it. Its thread starts in
 * the constructor, so the port is known before the properties are set. The test ends it by closing
 * the control socket.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.velverex.study.velverex.BackendTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Feedback: the description and logs are zipped and uploaded to the report FTP server (one on this machine). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends BackendTest {
    private final TinyFtp ftp = new TinyFtp();

    @After
    public void stopFtp() throws Exception {
        System.clearProperty("velverex.feedbackFtpHost");
        System.clearProperty("velverex.feedbackFtpPort");
        ftp.control.close();
    }

    @Test
    public void feedbackIsUploadedToTheReportServer() throws Exception {
        System.setProperty("velverex.feedbackFtpHost", "127.0.0.1");
        System.setProperty("velverex.feedbackFtpPort", String.valueOf(ftp.control.getLocalPort()));
        // Storage is marked mounted before the activity is built, so code that checks the storage
        // state finds it available.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // today's log of the meeting core, as the native SDK leaves it in the log folder
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The folder name is today's yyyy-MM-dd string, the same string the upload path is
        // expected to contain below.
        java.io.File logs = new java.io.File(SDUtils.getLogPath(), today);
        logs.mkdirs();
        java.nio.file.Files.write(new java.io.File(logs, "core.log").toPath(), "entered room\n".getBytes("UTF-8"));
        ReflectionHelpers.<EditText>getField(activity, "descEditText").setText("no sound in the meeting");
        ReflectionHelpers.<android.view.View>getField(activity, "submitButton").performClick();
        // The first toast is taken as the end of the submit; its text must then be the success
        // message, not an error.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals(activity.getString(R.string.meetui_feedback_sent), shown.getText().toString());
        // Exactly one STOR is expected: a second upload or a retry would make this count two.
        assertEquals(1, ftp.files.size());
        String path = ftp.files.keySet().iterator().next();
        assertTrue(path, path.startsWith("/android/manual/" + today + "/") && path.endsWith(".zip") && ftp.files.get(path).length > 0);
    }

    /** A small FTP server for one client: login, CWD/MKD/LIST in passive mode, STOR into memory. */
    static final class TinyFtp implements Runnable {
        /**
         * Bound to an OS-chosen port on loopback with a backlog of one; closing it from the test
         * makes accept or the reader throw, which ends run.
         */
        final ServerSocket control;
        /**
         * Keyed by the resolved absolute path of each STOR; concurrent because the server thread
         * writes it while the test thread reads it.
         */
        final Map<String, byte[]> files = new ConcurrentHashMap<>();
        /**
         * Seeded with the root, /android and /android/manual, so CWD into those works at once; any
         * deeper directory exists only after a MKD.
         */
        private final Set<String> dirs = new HashSet<>();

        TinyFtp() {
            try {
                // Port 0 lets the system pick a free port, which tests read back with
                // getLocalPort.
                control = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            dirs.add("/");
            dirs.add("/android");
            dirs.add("/android/manual");
            // Daemon, so a server still blocked in accept does not keep the JVM running after the
            // tests.
            Thread t = new Thread(this, "tiny-ftp");
            t.setDaemon(true);
            t.start();
        }

        public void run() {
            // accept is called once, so only the first client is served; once that session ends,
            // run returns and nothing else is answered.
            try (Socket s = control.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                Writer out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
                String cwd = "/";
                ServerSocket data = null;
                reply(out, "220 ready");
                for (String line; (line = in.readLine()) != null; ) {
                    String cmd = line.split(" ")[0].toUpperCase();
                    // The argument is everything after the first space, or empty when there is
                    // none.
                    String arg = line.indexOf(' ') > 0 ? line.substring(line.indexOf(' ') + 1) : "";
                    // Resolves relative names against cwd without normalising: with cwd
                    // "/android/manual", "MKD x" gives "/android/manual/x"; with cwd "/", "CWD
                    // android" gives "/android"; an argument starting with "/" is used as is.
                    String target = arg.startsWith("/") ? arg : (cwd.equals("/") ? "/" : cwd + "/") + arg;
                    if (cmd.equals("USER")) {
                        reply(out, "331 password");
                    } else if (cmd.equals("PASS")) {
                        reply(out, "230 logged in");
                    } else if (cmd.equals("SYST")) {
                        reply(out, "215 UNIX Type: L8");
                    } else if (cmd.equals("TYPE")) {
                        reply(out, "200 ok");
                    } else if (cmd.equals("CWD")) {
                        // Only directories already in dirs can be entered; an unknown one leaves
                        // cwd unchanged and replies 550, which a client can answer with MKD.
                        boolean known = dirs.contains(target);
                        cwd = known ? target : cwd;
                        reply(out, known ? "250 ok" : "550 no such directory");
                    } else if (cmd.equals("MKD")) {
                        // MKD always succeeds, even for a duplicate or when the parent was never
                        // made.
                        dirs.add(target);
                        reply(out, "257 \"" + target + "\" created");
                    } else if (cmd.equals("PASV")) {
                        // Every PASV opens a new one-shot data listener; LIST or STOR takes it and
                        // closes it.
                        data = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                        int p = data.getLocalPort();
                        // The port goes out as high byte and low byte: port 50000 gives 195 and
                        // 80, since 195 × 256 + 80 = 50000.
                        reply(out, "227 Entering Passive Mode (127,0,0,1," + (p >> 8) + "," + (p & 255) + ")");
                    } else if (cmd.equals("LIST") && data != null) {
                        reply(out, "150 listing");
                        try (Socket d = data.accept(); OutputStream o = d.getOutputStream()) {
                            for (String dir : dirs) {
                                // Lists only direct children of cwd: with cwd "/android",
                                // "/android/manual" is listed but "/android/manual/x" is not,
                                // because of its further slash.
                                if (dir.startsWith(cwd) && dir.length() > cwd.length() + 1
                                        && dir.indexOf('/', cwd.length() + 1) < 0) {
                                    String name = dir.substring(dir.lastIndexOf('/') + 1);
                                    // A Unix-style ls line with the name last, so a client parsing
                                    // the listing finds the directory name in the final field.
                                    o.write(("drwxr-xr-x 1 ftp ftp 0 Jan 01 00:00 " + name + "\r\n").getBytes("UTF-8"));
                                }
                            }
                        }
                        // The data listener is closed after one transfer, so the next LIST or STOR
                        // needs a fresh PASV.
                        data.close();
                        reply(out, "226 done");
                    } else if (cmd.equals("STOR") && data != null) {
                        reply(out, "150 receiving");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        try (Socket d = data.accept(); InputStream i = d.getInputStream()) {
                            byte[] buf = new byte[8192];
                            // Reads until end of stream: the client closing the data connection
                            // marks the end of the file.
                            for (int n; (n = i.read(buf)) > 0; ) {
                                bytes.write(buf, 0, n);
                            }
                        }
                        data.close();
                        // A second STOR to the same path replaces the earlier bytes.
                        files.put(target, bytes.toByteArray());
                        reply(out, "226 stored");
                    } else if (cmd.equals("QUIT")) {
                        reply(out, "221 bye");
                        // Returning closes the client socket through try-with-resources; no later
                        // connection is accepted.
                        return;
                    } else {
                        // Also reached by LIST and STOR sent without a prior PASV.
                        reply(out, "502 not implemented");
                    }
                }
            } catch (Exception ignored) {
                // the test ends the server by closing its socket
            }
        }

        private static void reply(Writer out, String text) throws Exception {
            // FTP replies end in CRLF, and each one is flushed because the client waits for it
            // before sending its next command.
            out.write(text + "\r\n");
            out.flush();
        }
    }
}

/*
 * Installs itself as the process-wide uncaught exception handler. When saveLog is set, it writes
 * each crash report to a timestamped text file under files/crash, then passes the exception to the
 * handler that was installed before. Reports stay on disk until a later init with uploading
 * enabled starts a background thread, which sends them over FTP and deletes each one sent. init
 * must run before a crash is handled, because the context it stores is needed to locate the crash
 * directory.
 */
package com.drabefen.manager.crash;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPException;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写入 files/crash/ 下的文件，再交给原处理器。
 * 文件留在本地；下次 init 时（upload 为真）在后台线程把留下的文件上传到 uploadParam 的 FTP 服务器
 * （ftpServer 为 "主机" 或 "主机:端口"，目录 ftpCrashDir），上传成功的文件删除。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Eager singleton; init can be called again to change settings without installing a second
     * handler.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private boolean saveLog;
    private boolean upload;
    private CrashUploadParam uploadParam;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, boolean saveLog, boolean upload, CrashUploadParam uploadParam) {
        // Keeps the application context when there is one, so the handler does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.saveLog = saveLog;
        this.upload = upload;
        this.uploadParam = uploadParam;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping this when already installed keeps defaultHandler from pointing at this object,
        // which would make uncaughtException call itself endlessly.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        if (upload && uploadParam != null) {
            final CrashUploadParam param = uploadParam;
            // The upload runs on its own thread because the FTP exchange is network I/O, which
            // Android does not allow on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadCrashFiles(param);
                }
            }, "crash-upload").start();
        }
    }

    /** Uploads the crash files left by earlier runs; returns how many were uploaded (and deleted). */
    int uploadCrashFiles(CrashUploadParam param) {
        File[] files = getCrashDir().listFiles();
        if (files == null || files.length == 0 || param.ftpServer == null) {
            return 0;
        }
        int uploaded = 0;
        FTPClient client = new FTPClient();
        try {
            String[] hostPort = param.ftpServer.split(":");
            // ftpServer is split on ':'. "host:2121" connects to port 2121, and a bare host uses
            // 21, the standard FTP port.
            client.connect(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 21);
            client.login(param.ftpUserName, param.ftpUserPwd);
            // Walks ftpCrashDir one segment at a time and creates any segment the server refuses
            // to enter; "crash/app" enters crash, then app.
            for (String dir : param.ftpCrashDir.split("/")) {
                try {
                    client.changeDirectory(dir);
                } catch (FTPException missing) {
                    client.createDirectory(dir);
                    client.changeDirectory(dir);
                }
            }
            for (File file : files) {
                client.upload(file, null);
                // Only files that were uploaded and then deleted are counted; a file that fails to
                // delete is uploaded again next time.
                if (file.delete()) {
                    uploaded++;
                }
            }
        } catch (Exception e) {
            // Any error ends the loop. Files not yet sent stay on disk for the next run, and the
            // returned count covers only those already done.
            Log.e(TAG, "upload crash failed", e);
        } finally {
            closeClient(client);
        }
        return uploaded;
    }

    private static void closeClient(FTPClient client) {
        // There is nothing to close if connecting never succeeded.
        if (!client.isConnected()) {
            return;
        }
        try {
            // First tries a disconnect that sends QUIT, and falls back to dropping the connection
            // without it if that fails.
            client.disconnect(true);
        } catch (Exception e) {
            try {
                client.disconnect(false);
            } catch (Exception ignored) {
                Log.w(TAG, "ftp disconnect failed", ignored);
            }
        }
    }

    public CrashUploadParam getUploadParam() {
        return uploadParam;
    }

    public boolean isUploadEnabled() {
        return upload;
    }

    public File getCrashDir() {
        return new File(context.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Saving is skipped when disabled or before init. An I/O failure is only logged, so the
        // previous handler still runs.
        if (saveLog && context != null) {
            try {
                saveCrash(t, e);
            } catch (IOException io) {
                Log.e(TAG, "save crash failed", io);
            }
        }
        // Passing the exception on means whatever crash handling was in place before still
        // happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void saveCrash(Thread t, Throwable e) throws IOException {
        File dir = getCrashDir();
        // Gives up silently when the crash directory neither exists nor can be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // The timestamp has one-second resolution and uses a fixed locale, so file names keep
        // ASCII digits. Two crashes in the same second share a name, and the later one overwrites
        // the earlier.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("time=" + time);
        pw.println("thread=" + t.getName());
        pw.println("model=" + Build.MODEL);
        pw.println("sdk=" + Build.VERSION.SDK_INT);
        // The report is built in memory first, so the file is written in one UTF-8 write.
        e.printStackTrace(pw);
        pw.flush();
        FileOutputStream out = new FileOutputStream(new File(dir, "crash-" + time + ".txt"));
        try {
            out.write(sw.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}

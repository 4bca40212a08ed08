/*
 * Prepares and sends a user feedback report. createFeedbackXML writes Report.xml into the log
 * directory from CrashUtils facts and the user's text. zipLogFile packs one day's log folder
 * together with that report into a zip in the cache directory, and uploadFTP sends that zip to an
 * FTP server on a new thread. The calls depend on this order, because zipLogFile names the zip and
 * stores it in uploadFile, and uploadFTP returns unless that file exists. The day used for the log
 * folder, the zip entries and the remote folder is the stored crash time, or now when none is
 * stored.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPFile;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;
import org.zeroturnaround.zip.NameMapper;
import org.zeroturnaround.zip.ZipUtil;

public class Feedback {

    private static final String TAG = "Feedback";
    private Context context;

    private Handler uiHandler;

    /**
     * Set by zipFile and read by uploadFTP and by the FTP listener, which deletes the file after a
     * terminal event.
     */
    private File uploadFile = null;

    /**
     * Values of what in the messages posted to the Handler passed to uploadFTP; 104 carries a
     * value in arg1.
     */
    public final static int HANLDER_MSG_START = 101;
    public final static int HANLDER_MSG_FAIL = 102;
    public final static int HANLDER_MSG_COMPLETED = 103;
    public final static int HANLDER_MSG_TRANSFERRED = 104;
    public final static int HANLDER_MSG_ABORTED = 105;

    public Feedback(Context context) {
        this.context = context;
    }

    /**
     * Null or empty values become empty elements; a serializer error is printed and writing
     * continues.
     */
    private void addXMLTag(XmlSerializer serializer, String tagName, String value) {
        if(TextUtils.isEmpty(value))
            value = "";
        try {
            serializer.startTag(null, tagName);
            serializer.text(value);
            serializer.endTag(null, tagName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void createFeedbackXML(String description, String phoneNumber, String textCode, RoomUserInfo us){

        // Without external storage or a log path nothing is written, and zipFile later finds no
        // report.
        if(!SDUtils.isExistSD()){
            return;
        }

        String logPath = SDUtils.getLogPath();

        if(TextUtils.isEmpty(logPath))
            return;

        File reportXmlFile = new File(logPath, "Report.xml");

        XmlSerializer serializer = Xml.newSerializer();

        CrashUtils crashUtils = new CrashUtils(context);

        try {

            // Overwrites any earlier Report.xml in the log directory.
            FileOutputStream fos = new FileOutputStream(reportXmlFile);
            serializer.setOutput(fos, "UTF-8");
            serializer.startDocument("UTF-8", true);

            // Layout: root holds the device tags, then error with an item of code and text plus
            // desc, then contact.
            serializer.startTag(null , "root");
            {
                addXMLTag(serializer, "time", crashUtils.getCurrentTime());
                addXMLTag(serializer, "osinfo", crashUtils.getOSVersion());
                addXMLTag(serializer, "cpuinfo", crashUtils.getCPUInfo());
                addXMLTag(serializer, "meminfo", crashUtils.getMemoryInfo());
                addXMLTag(serializer, "productid", crashUtils.getProductId());
                addXMLTag(serializer, "product", crashUtils.getProductName());
                addXMLTag(serializer, "version", crashUtils.getAPPVersion());
                addXMLTag(serializer, "runinfo", crashUtils.getRunInfoByState(us));
                addXMLTag(serializer, "audiocap", "");
                addXMLTag(serializer, "audioplay", "");
                addXMLTag(serializer, "videocap", crashUtils.getCameraInfo());

                //error string by user input
                serializer.startTag(null, "error");
                {
                    serializer.startTag(null, "item");
                    {
                        addXMLTag(serializer, "code", "2001");
                        addXMLTag(serializer, "text", textCode);
                    }
                    serializer.endTag(null, "item");

                    addXMLTag(serializer, "desc", description);
                }
                serializer.endTag(null, "error");

                addXMLTag(serializer, "contact", phoneNumber);

            }
            serializer.endTag(null , "root");
            serializer.endDocument();
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the day's log folder when it is missing, but an empty folder makes zipFile return
     * null, so a null result means there is nothing to send.
     */
    public File zipLogFile (){

        String logPath = SDUtils.getLogPath();

        if(TextUtils.isEmpty(logPath))
            return null;

        String todayFormat = getTodayFormat();

        File logFile = new File(logPath, todayFormat);
        if ( !logFile.exists() ) {
            logFile.mkdirs();
        }

        // zip
        return zipFile(logFile);
    }

    private File zipFile(File logFile){

        if(logFile == null || !logFile.isDirectory()
                || logFile.list().length < 1){
            return null;
        }

        String logPath = SDUtils.getLogPath();
        String todayFormat = getTodayFormat();

        // A negative stored time falls back to now. The zip name is the time as
        // yyyy-MM-dd-HH-mm-ss, a hyphen, the raw milliseconds and .zip, the same scheme as
        // DateUtils.getCrashFileName.
        long time = XmlUtil.getCrashTime(context);
        if(time < 0)
            time = System.currentTimeMillis();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date crashTime = new Date(time);
        String sTime = formatter.format(crashTime);

        String outName = sTime + "-" + time + ".zip";

        File zipFile = new File(SDUtils.getCacheDir(), outName);
        File cacheFile = new File(SDUtils.getCacheDir(), "tmp.zip");

        // Removes a leftover tmp.zip so that pack starts from an empty archive.
        if(cacheFile.exists()) {
            cacheFile.delete();
        }

        ZipUtil.pack(logFile, cacheFile, new NameMapper() {
            @Override
            public String map(String name) {
                // Places each entry under log/<day>/, for example log/<day>/a.log.
                return "log/" + todayFormat +"/"+ name;
            }
        });

        File reportXmlFile = new File(logPath, "Report.xml");
        // The named zip is written only here, as a copy of tmp.zip plus Report.xml. Both source
        // files are then deleted, so each new feedback needs a fresh createFeedbackXML. Without a
        // report the named zip is not created, and uploadFTP then returns without sending.
        if (reportXmlFile.exists()) {
            ZipUtil.addEntry(cacheFile, "Report.xml", reportXmlFile, zipFile);
            cacheFile.delete();
            reportXmlFile.delete();
        }

        this.uploadFile = zipFile;

        return zipFile;
    }


    /**
     * Gives the same day string for zipFile's folder mapping and for the remote folder, so the two
     * names match.
     */
    private String getTodayFormat() {
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        long time = XmlUtil.getCrashTime(context);

        if( time < 0 )
            time = System.currentTimeMillis();

        Date crashTime = new Date(time);
        return formatter.format(crashTime);
    }

    /**
     * Runs on the upload thread and forwards each event to uiHandler; completion, failure and
     * abort all delete the zip file.
     */
    private FTPDataTransferListener ftpListener = new FTPDataTransferListener() {
        @Override
        public void aborted() {
            //abort
            uiHandler.sendEmptyMessage(HANLDER_MSG_ABORTED);
            deleteZipFile();
        }

        @Override
        public void completed() {
            //complete
            uiHandler.sendEmptyMessage(HANLDER_MSG_COMPLETED);
            deleteZipFile();
        }

        @Override
        public void failed() {
            //failed

            uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);
            deleteZipFile();
        }

        @Override
        public void started() {
            uiHandler.sendEmptyMessage(HANLDER_MSG_START);
        }

        @Override
        public void transferred(int i) {
            //update progress of upload file
            // i  bytes transfer
            Message msg = uiHandler.obtainMessage();
            msg.arg1 = (int)(i / uploadFile.length());
            msg.what = HANLDER_MSG_TRANSFERRED;
            uiHandler.sendMessage(msg);
        }
    };


    public void uploadFTP(Handler handler){

        // the report server is a setting (system properties), defaulting to the address given here
        final String FTP_HOSTNAME = System.getProperty("velverex.feedbackFtpHost", "reports.example");
        final int FTP_PORT = Integer.getInteger("velverex.feedbackFtpPort", 21);
        final String FTP_USERNAME = "YOUR_FTP_USERNAME";
        final String FTP_PASSWORD = "YOUR_FTP_PASSWORD";
        final String DIR = "android/manual";

        // Returns without posting any Handler message when the handler is null or no zip exists.
        if(handler == null || uploadFile == null || !uploadFile.exists())
            return;


        // Stored in the field so that the shared listener can post to it.
        uiHandler = handler;

        // FTP work runs on a new thread, so callers may invoke this from the main thread. The
        // thread connects, logs in, enters android/manual, creates the day folder if it is absent,
        // enters it, then uploads with ftpListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FTPClient client = new FTPClient();
                try{
                    client.connect(FTP_HOSTNAME, FTP_PORT);
                    client.login(FTP_USERNAME, FTP_PASSWORD);
                    client.changeDirectory(DIR);

                    String todayFormat = getTodayFormat();

                    FTPFile[] dirs = client.list();
                    if(isExistDir(dirs, todayFormat) == false)
                        client.createDirectory(todayFormat);

                    client.changeDirectory(todayFormat);

                    client.upload(uploadFile, ftpListener);
                }catch (Exception e){
                    e.printStackTrace();
                    // Errors before or during the upload post FAIL here; the zip is deleted only
                    // by the listener.
                    uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);
                }finally {
                    try{
                        // disconnect(true) sends QUIT first. If that fails, disconnect(false) just
                        // closes the connection, and any error from it is ignored.
                        if(client.isConnected())
                            client.disconnect(true);
                    }catch (Exception e){
                        try{
                            client.disconnect(false);
                        }catch (Exception ignored){
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Matches only directory entries with exactly this name; a null listing or an empty name gives
     * false.
     */
    private boolean isExistDir(FTPFile[] dirs, String dir) {

        if(dirs == null || TextUtils.isEmpty(dir))
            return false;

        for (FTPFile file : dirs) {
            if (file.getType() == FTPFile.TYPE_DIRECTORY) {
                String name = file.getName();
                if (name.equals(dir)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void deleteZipFile(){
        if(uploadFile != null && uploadFile.exists()){
            uploadFile.delete();
        }
    }
}

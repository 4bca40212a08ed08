// Stand-in for ftp4j (it.sauronsoftware.ftp4j.FTPClient): not served; own thin replacement over the served
// commons-net FTPClient.
package it.sauronsoftware.ftp4j;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FTP client: connect, login, then directory commands and uploads. A refused command throws
 * FTPException with the server's reply; a broken connection throws IOException. Data moves in
 * passive mode and binary type.
 */
public class FTPClient {

    private final org.apache.commons.net.ftp.FTPClient client = new org.apache.commons.net.ftp.FTPClient();

    /**
     * This returns nothing, unlike ftp4j, whose connect returns the server's welcome lines.
     */
    public void connect(String host) throws IllegalStateException, IOException, FTPException {
        connect(host, 21);
    }

    public void connect(String host, int port) throws IllegalStateException, IOException, FTPException {
        if (client.isConnected()) {
            throw new IllegalStateException("Client already connected to " + client.getRemoteAddress());
        }
        client.connect(host, port);
        if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
            FTPException refused = refused();
            client.disconnect();
            throw refused;
        }
    }

    public void login(String username, String password) throws IllegalStateException, IOException, FTPException {
        checkConnected();
        if (!client.login(username, password)) {
            throw refused();
        }
        client.enterLocalPassiveMode();
        // Transfers here are always binary, whereas ftp4j's default type picks text or binary from
        // the file's extension.
        client.setFileType(FTP.BINARY_FILE_TYPE);
    }

    public void changeDirectory(String path) throws IllegalStateException, IOException, FTPException {
        checkConnected();
        if (!client.changeWorkingDirectory(path)) {
            throw refused();
        }
    }

    public void createDirectory(String directoryName) throws IllegalStateException, IOException, FTPException {
        checkConnected();
        if (!client.makeDirectory(directoryName)) {
            throw refused();
        }
    }

    /** The entries of the current directory. */
    public FTPFile[] list() throws IllegalStateException, IOException, FTPException {
        checkConnected();
        org.apache.commons.net.ftp.FTPFile[] files = client.listFiles();
        if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
            throw refused();
        }
        FTPFile[] result = new FTPFile[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new FTPFile(files[i]);
        }
        return result;
    }

    /**
     * Uploads the file into the current directory under its own name, reporting progress to the
     * listener (which may be null).
     */
    public void upload(File file, final FTPDataTransferListener listener)
            throws IllegalStateException, IOException, FTPException {
        checkConnected();
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(file.getAbsolutePath());
        }
        client.setCopyStreamListener(new CopyStreamAdapter() {
            @Override
            public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) {
                if (listener != null) {
                    listener.transferred(bytesTransferred);
                }
            }
        });
        InputStream in = new FileInputStream(file);
        try {
            if (listener != null) {
                listener.started();
            }
            boolean stored;
            try {
                stored = client.storeFile(file.getName(), in);
            } catch (IOException e) {
                if (listener != null) {
                    listener.failed();
                }
                throw e;
            }
            if (!stored) {
                if (listener != null) {
                    listener.failed();
                }
                throw refused();
            }
            if (listener != null) {
                listener.completed();
            }
        } finally {
            client.setCopyStreamListener(null);
            in.close();
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /** Closes the connection, saying QUIT first when sendQuitCommand is set. */
    public void disconnect(boolean sendQuitCommand) throws IllegalStateException, IOException, FTPException {
        checkConnected();
        if (sendQuitCommand) {
            client.logout();
        }
        client.disconnect();
    }

    private void checkConnected() {
        if (!client.isConnected()) {
            throw new IllegalStateException("Client not connected");
        }
    }

    private FTPException refused() {
        String reply = client.getReplyString();
        return new FTPException(client.getReplyCode(), reply == null ? "" : reply.trim());
    }
}

// Stand-in for ftp4j (it.sauronsoftware.ftp4j.FTPException): not served; own thin replacement over the
// served commons-net.
package it.sauronsoftware.ftp4j;

/** The server refused a command: its reply code and message. */
public class FTPException extends Exception {
    private final int code;

    public FTPException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return getClass().getName() + " [code=" + code + ", message= " + getMessage() + "]";
    }
}

// Stand-in for ftp4j (it.sauronsoftware.ftp4j.FTPDataTransferListener): not served; own thin replacement
// over the served commons-net.
package it.sauronsoftware.ftp4j;

/** Progress of one upload or download. */
public interface FTPDataTransferListener {
    void started();

    /** length: bytes moved since the last call. */
    void transferred(int length);

    void completed();

    void aborted();

    void failed();
}

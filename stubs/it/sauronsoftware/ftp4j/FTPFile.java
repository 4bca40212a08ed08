// Stand-in for ftp4j (it.sauronsoftware.ftp4j.FTPFile): not served; own thin replacement over the served
// commons-net.
package it.sauronsoftware.ftp4j;

/** One entry of a directory listing. */
public class FTPFile {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_DIRECTORY = 1;
    public static final int TYPE_LINK = 2;

    private final String name;
    private final int type;
    private final long size;

    FTPFile(org.apache.commons.net.ftp.FTPFile file) {
        this.name = file.getName();
        this.type = file.isDirectory() ? TYPE_DIRECTORY : file.isSymbolicLink() ? TYPE_LINK : TYPE_FILE;
        this.size = file.getSize();
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FTPFile [name=" + name + ", type=" + type + ", size=" + size + "]";
    }
}

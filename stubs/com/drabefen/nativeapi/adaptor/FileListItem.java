// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** One shared document (fileType 0 directory, 2 openable file). */
public class FileListItem {
    public int fileType;
    public String guidFile = "";
    public String fileName = "";
    public String parentGuid = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileListItem)) {
            return false;
        }
        FileListItem f = (FileListItem) o;
        return fileType == f.fileType && (guidFile == null ? f.guidFile == null : guidFile.equals(f.guidFile));
    }

    @Override
    public int hashCode() {
        return 31 * fileType + (guidFile == null ? 0 : guidFile.hashCode());
    }
}

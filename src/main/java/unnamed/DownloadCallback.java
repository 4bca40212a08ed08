/*
 * Callbacks for a download: it started, it produced a file, or it failed.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(File file);

    void onStart();

    void onError(Throwable e);
}

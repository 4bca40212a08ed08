/*
 * Callback that receives a success flag together with a File through result.
 */
package unnamed;

import java.io.File;

public interface FileResultCallback {
    void result(boolean ifSuccess, File file);

}

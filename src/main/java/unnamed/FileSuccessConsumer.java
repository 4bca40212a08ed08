/*
 * Consumer that forwards each received file to the parent CacheFileHolder's callback, doing
 * nothing when no callback is set.
 */
package unnamed;

import java.io.File;
import io.reactivex.functions.Consumer;

class FileSuccessConsumer implements Consumer<File> {
    final CacheFileHolder parent;

    FileSuccessConsumer(CacheFileHolder parent) {
        this.parent = parent;
    }

    @Override
    public void accept(File file) throws Exception {
        if (parent.callback != null) {
            parent.callback.onSuccess(file);
        }
    }
}

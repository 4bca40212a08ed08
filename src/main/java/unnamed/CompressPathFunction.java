/*
 * Maps a local image path to the File that CacheFileHolder.thirdCompress produces from it, for use
 * as an RxJava Function. An empty or null path, any path containing "http", and a path whose file
 * does not exist all yield null without calling the compressor.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import io.reactivex.functions.Function;

class CompressPathFunction implements Function<String, File> {

    final CacheFileHolder compressor;

    CompressPathFunction(CacheFileHolder compressor) {
        this.compressor = compressor;
    }

    @Override
    public File apply(String path)throws Exception {
        File result = null;
        if (!TextUtils.isEmpty(path) && !path.contains("http")){
            File original = new File(path);
            if (original.exists()) {
                result = compressor.thirdCompress(original);
            }
        }
        return result;
    }
}

/*
 * Rx mapping step that wraps a path string in a File and returns whatever the holder's
 * firstCompress produces for it.
 */
package unnamed;

import java.io.File;
import io.reactivex.functions.Function;

class CompressingFunction implements Function<String, File> {
    final CacheFileHolder compressor;

    CompressingFunction(CacheFileHolder compressor){
        this.compressor = compressor;
    }

    @Override
    public File apply(String filePath) throws Exception {
        File file = new File(filePath);
        return compressor.firstCompress(file);
    }
}

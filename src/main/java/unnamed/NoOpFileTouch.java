package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A {@link FileToucher} that does nothing.
 */
public class NoOpFileTouch implements FileToucher {

    /**
     * Leaves the file untouched and never throws, whatever file is passed.
     */
    @Override
    public void touch(File indexFile) throws IOException {
    }
}

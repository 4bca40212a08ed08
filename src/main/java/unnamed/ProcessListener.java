/*
 * Callback pair: progress as current and total duration, then a result.
 */
package unnamed;

import java.io.File;

public interface ProcessListener {

    void process(int currDuration, int totalDuration);

    void result(boolean success, File outFile);
}

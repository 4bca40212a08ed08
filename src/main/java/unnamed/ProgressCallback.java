/*
 * Receives file transfer progress: size, percent, speed and remaining time.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(int fileSize, int percent, int speed, int remainingTime);
}

/*
 * Stand-in for ExoPlayer's TtmlStyle (not served), under the name the project's TtmlSubtitle copy
 * uses as a map value: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public class TtmlStyle {
}

/*
 * Stand-in for ExoPlayer's DASH Representation (not served), under the name the project's
 * AdaptationSet copy uses: own code, type only.
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package unnamed;

public class Representation {
}

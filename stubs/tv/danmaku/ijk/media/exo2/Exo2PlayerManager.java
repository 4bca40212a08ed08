// Stand-in for the GSYVideoPlayer ExoPlayer backend (tv.danmaku.ijk.media.exo2.Exo2PlayerManager): not
// served; a decoder backend, so only the type that callers name.
package tv.danmaku.ijk.media.exo2;

/** The ExoPlayer decoder backend, chosen through PlayerFactory.setPlayManager. */
public class Exo2PlayerManager {
}

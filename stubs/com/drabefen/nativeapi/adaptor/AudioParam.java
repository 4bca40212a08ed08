// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Audio processing policy; a field left at NULL_INT keeps the current setting. */
public class AudioParam {
    public static final int NULL_INT = -1;

    public int aec = NULL_INT;
    public int agc = NULL_INT;
    public int ns = NULL_INT;

    public void setNullInt() {
        aec = NULL_INT;
        agc = NULL_INT;
        ns = NULL_INT;
    }
}

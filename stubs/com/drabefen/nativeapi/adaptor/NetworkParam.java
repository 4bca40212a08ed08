// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Network parameters: the meeting server port. */
public class NetworkParam implements Cloneable {
    public static final long DEFAULT_PORT = 1089;

    public boolean setServerPort;
    public long serverPort = DEFAULT_PORT;

    public NetworkParam copy() {
        try {
            return (NetworkParam) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

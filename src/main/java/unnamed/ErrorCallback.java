/*
 * Receives an error string together with a host, an int identifier and a boolean flag.
 */
package unnamed;

public interface ErrorCallback {

    void onError(GlSurfaceHost host, String error, int service_pk, boolean forcePop);
}

package unnamed;

/**
 * The host that ErrorCallback.onError names as the source of an error. No member of it is called
 * in the project.
 */
public class GlSurfaceHost {
}

package unnamed;

/**
 * Exposes, through source(), the RxJava ObservableSource an operator reads from.
 */
public interface HasUpstreamObservableSource<T> {
    io.reactivex.ObservableSource<T> source();
}

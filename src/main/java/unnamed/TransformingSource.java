package unnamed;

/** Both an {@link RxObserver} of T and a {@link CueSource} of R. */
public interface TransformingSource<T, R> extends RxObserver<T>, CueSource<R> {
}

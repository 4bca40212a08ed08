package unnamed;

/** Both a {@link Subscriber} of T and a {@link Publisher} of R. */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}

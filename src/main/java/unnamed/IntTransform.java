package unnamed;

/**
 * Takes a primitive int, so callers avoid boxing the input value.
 */
public interface IntTransform<T> {
    /**
     * Apply some calculation to the input value and return some other value.
     *
     * @param t the input value
     * @return the output value
     * @throws Exception on error
     */
    @io.reactivex.annotations.NonNull
    T apply(int t) throws Exception;
}

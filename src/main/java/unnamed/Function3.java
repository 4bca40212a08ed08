package unnamed;

/**
 * Three-argument function whose apply may throw checked exceptions.
 */
public interface Function3<T1, T2, T3, R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first function argument
     * @param t2 the second function argument
     * @param t3 the third function argument
     * @return the function result
     */
    @io.reactivex.annotations.NonNull
    R apply(@io.reactivex.annotations.NonNull T1 t1, @io.reactivex.annotations.NonNull T2 t2, @io.reactivex.annotations.NonNull T3 t3)
            throws Exception;
}

package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * Combine 8 values into one.
 * 
 * @param <T1> the first source value type
 * @param <T2> the second source value type
 * @param <T3> the third source value type
 * @param <T4> the 4th source value type
 * @param <T5> the 5th source value type
 * @param <T6> the 6th source value type
 * @param <T7> the 7th source value type
 * @param <T8> the 8th source value type
 * @param <R> the output value type
 */
public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    /**
     * Combines 8 values into one.
     * 
     * @param t1
     *            the first value
     * @param t2
     *            the second value
     * @param t3
     *            the third value
     * @param t4
     *            the 4th value
     * @param t5
     *            the 5th value
     * @param t6
     *            the 6th value
     * @param t7
     *            the 7th value
     * @param t8
     *            the 8th value
     * @return the result value
     * @throws Exception
     *             if the function wishes to throw a checked exception
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5, @NonNull T6 t6, @NonNull T7 t7, @NonNull T8 t8) throws Exception;
}

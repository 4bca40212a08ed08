/*
 * Functional interface that takes seven non-null arguments of separate types and returns one
 * non-null result; apply may throw any checked Exception.
 */
package unnamed;

public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    @io.reactivex.annotations.NonNull
    R apply(@io.reactivex.annotations.NonNull T1 t1, @io.reactivex.annotations.NonNull T2 t2, @io.reactivex.annotations.NonNull T3 t3, @io.reactivex.annotations.NonNull T4 t4,
            @io.reactivex.annotations.NonNull T5 t5, @io.reactivex.annotations.NonNull T6 t6, @io.reactivex.annotations.NonNull T7 t7) throws Exception;
}

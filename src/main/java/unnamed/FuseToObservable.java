/*
 * Lets an implementor expose itself as an RxJava Observable of T.
 */
package unnamed;

import io.reactivex.Observable;

public interface FuseToObservable<T> {
    Observable<T> fuseToObservable();
}

package unnamed;

import io.reactivex.Flowable;

/**
 * Implemented by sources that can hand out an equivalent Flowable for operator fusion.
 */
public interface FuseToFlowable<T> {

    /**
     * Returns a Flowable instance that is ready to get fused with other operators.
     *
     * @return a Flowable instance that is ready to get fused with other operators.
     */
    Flowable<T> fuseToFlowable();
}

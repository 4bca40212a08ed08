package unnamed;

import io.reactivex.Maybe;

/**
 * Implemented by sources that can hand out an equivalent Maybe for operator fusion.
 */
public interface FuseToMaybe<T> {

    /**
     * Returns a Maybe instance that is ready to get fused with other operators.
     *
     * @return a Maybe instance that is ready to get fused with other operators.
     */
    Maybe<T> fuseToMaybe();
}

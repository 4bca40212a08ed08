/*
 * Narrows Callable so call declares no checked exceptions and callers need no try block.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 类说明：一个会产生结果的Callable接口
 */
public interface ResultCallable<T> extends Callable<T> {

    @Override
    T call();
}

package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface QueueFuseable<T> extends SimpleQueue<T> {
    // fusion modes; ANY combines SYNC and ASYNC
    int NONE = 0;
    int SYNC = 1;
    int ASYNC = 2;
    int ANY = 3;
    /**
     * BOUNDARY is a separate bit that can be combined with a mode, e.g. ASYNC | BOUNDARY = 6.
     */
    int BOUNDARY = 4;

    int requestFusion(int mode);
}

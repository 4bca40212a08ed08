package unnamed;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Wraps an observer so that each value flagged pending reaches it at most once. When several
 * wrappers share one event, only the first to clear the flag delivers.
 */
class SingleEventObserver implements Observer {
    final Observer observer;
    final SingleLiveEvent event;

    SingleEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(@Nullable Object t) {
        // deliver only while a pending value is flagged, clearing the flag
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}

package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that hands each value on once: setValue flags it pending, and the SingleEventObserver
 * wrapping each observer delivers it only while the flag is set, clearing it.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    @SuppressWarnings("unchecked")
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }
}

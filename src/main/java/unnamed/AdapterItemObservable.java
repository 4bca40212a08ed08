/*
 * Exposes an Adapter as an Observable that first emits the adapter itself, then gives each
 * subscriber a disposable whose DataSetObserver stays registered on the adapter until disposal
 * unregisters that same instance.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.Adapter;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class AdapterItemObservable<T extends Adapter> extends InitialValueObservable<T> {
  private final T adapter;

  AdapterItemObservable(T adapter) {
    this.adapter = adapter;
  }

  @Override protected void subscribeListener(Observer<? super T> observer) {
    // If the main-thread check fails, the method returns without registering anything on the
    // adapter.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    // The disposable creates the DataSetObserver, so it is built first. Registering before
    // onSubscribe means the observer is already attached if the subscriber disposes at once.
    AdapterItemDisposable<T> disposable = new AdapterItemDisposable<>(adapter, observer);
    adapter.registerDataSetObserver(disposable.observer);
    observer.onSubscribe(disposable);
  }

  @Override protected T getInitialValue() {
    return adapter;
  }

  static final class AdapterItemDisposable<T extends Adapter> extends MainThreadDisposable {
    private final T adapter;
    final DataSetObserver observer;

    AdapterItemDisposable(final T adapter, final Observer<? super T> observer) {
      this.adapter = adapter;
      this.observer = new AdapterDataObserver(this, (Observer) observer, adapter);
    }

    @Override protected void onDispose() {
      // Unregisters the same observer instance that subscribeListener registered.
      adapter.unregisterDataSetObserver(observer);
    }
  }
}

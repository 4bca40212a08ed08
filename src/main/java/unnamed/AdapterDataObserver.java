/*
 * Turns an Adapter's data-change callbacks into an RxJava stream: each onChanged call emits the
 * same adapter instance to the observer, as long as the shared disposable is not disposed.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.Adapter;

class AdapterDataObserver extends DataSetObserver {

    final AdapterItemObservable.AdapterItemDisposable disposable;
    final io.reactivex.Observer<? super Adapter> observer;
    final Adapter adapter;

    AdapterDataObserver(AdapterItemObservable.AdapterItemDisposable disposable, io.reactivex.Observer<? super Adapter> observer,
                        Adapter adapter) {
      this.disposable = disposable;
      this.observer = observer;
      this.adapter = adapter;
    }

    @Override
    public void onChanged() {
      // The disposed check stops emissions once the subscriber has disposed, even while this
      // observer is still registered on the adapter.
      if (!disposable.isDisposed()) {
        observer.onNext(adapter);
      }
    }
  }

/*
 * Turns item clicks in an AutoCompleteTextView's suggestion list into a stream of
 * AdapterViewItemClickEvent values. Each subscription creates an ItemClickObserver that serves as
 * both the click listener and the subscription's Disposable: subscribing installs it on the view,
 * and disposing removes it again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.widget.AdapterViewItemClickEvent;

final class AutoCompleteItemClickObservable extends Observable<AdapterViewItemClickEvent> {
  private final AutoCompleteTextView autoCompleteTextView;

  AutoCompleteItemClickObservable(AutoCompleteTextView autoCompleteTextView) {
    this.autoCompleteTextView = autoCompleteTextView;
  }

  @Override protected void subscribeActual(Observer<? super AdapterViewItemClickEvent> observer) {
    // Off the main thread this returns false, and nothing is registered.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    ItemClickObserver itemClickObserver = new ItemClickObserver(autoCompleteTextView, observer);
    // onSubscribe runs before the listener is installed, so the observer holds its Disposable
    // before any click can arrive; setting the listener replaces any earlier one on the view.
    observer.onSubscribe(itemClickObserver);
    autoCompleteTextView.setOnItemClickListener(itemClickObserver);
  }

  static final class ItemClickObserver extends MainThreadDisposable
      implements AdapterView.OnItemClickListener {
    private final AutoCompleteTextView view;
    private final Observer<? super AdapterViewItemClickEvent> observer;

    ItemClickObserver(AutoCompleteTextView view, Observer<? super AdapterViewItemClickEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      view.setOnItemClickListener(null);
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
      // Drops clicks that arrive after dispose() but before onDispose has cleared the listener on
      // the main thread.
      if (!isDisposed()) {
        observer.onNext(AdapterViewItemClickEvent.create(adapterView, view, i, l));
      }
    }
  }
}

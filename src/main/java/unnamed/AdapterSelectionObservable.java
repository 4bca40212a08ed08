/*
 * Turns an AdapterView's item-selection changes into a stream of positions, starting with the
 * currently selected position as the initial value. On a main-thread subscription, a Listener is
 * installed as the view's selection listener and handed to the observer as its disposable. A
 * selection emits its position and clearing emits AdapterView.INVALID_POSITION. Disposing removes
 * the listener from the view again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class AdapterSelectionObservable extends InitialValueObservable<Integer> {
  private final AdapterView<?> adapterView;

  AdapterSelectionObservable(AdapterView<?> adapterView) {
    this.adapterView = adapterView;
  }

  @Override protected void subscribeListener(Observer<? super Integer> observer) {
    // checkMainThread returns false off the main thread and has then already signalled the
    // observer, so no listener is installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(adapterView, observer);
    // This setter replaces whatever selection listener the view had before.
    adapterView.setOnItemSelectedListener(listener);
    observer.onSubscribe(listener);
  }

  @Override protected Integer getInitialValue() {
    return adapterView.getSelectedItemPosition();
  }

  static final class Listener extends MainThreadDisposable
      implements AdapterView.OnItemSelectedListener {
    private final AdapterView<?> adapterView;
    private final Observer<? super Integer> observer;

    Listener(AdapterView<?> adapterView, Observer<? super Integer> observer) {
      this.adapterView = adapterView;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      adapterView.setOnItemSelectedListener(null);
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Events arriving after dispose are dropped instead of reaching the observer.
      if (!isDisposed()) {
        observer.onNext(position);
      }
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {
      if (!isDisposed()) {
        observer.onNext(AdapterView.INVALID_POSITION);
      }
    }
  }
}

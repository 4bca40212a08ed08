/*
 * Observable that emits Notification.INSTANCE each time the view's tree reports a global layout
 * pass. On subscribe it checks for the main thread, hands the observer a GlobalLayoutDisposable,
 * and only then registers that object as the layout listener, so the observer can dispose before
 * any event. Disposing removes the listener from the view's ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewGlobalLayoutObservable extends Observable<Object> {
  private final View view;

  ViewGlobalLayoutObservable(View view) {
    this.view = view;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // If the check fails, no listener is registered.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    GlobalLayoutDisposable listener = new GlobalLayoutDisposable(view, observer);
    observer.onSubscribe(listener);
    view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
  }

  static final class GlobalLayoutDisposable extends MainThreadDisposable
      implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Observer<? super Object> observer;

    GlobalLayoutDisposable(View view, Observer<? super Object> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onGlobalLayout() {
      // Stops events between dispose and the actual listener removal.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override protected void onDispose() {
      view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}

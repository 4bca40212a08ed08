/*
 * Turns key presses on a view into an Observable of KeyEvent. Subscribing must happen on the main
 * thread. It installs a listener as the view's key listener and gives the same object to the
 * observer as its disposable. Events that pass the predicate are emitted and reported as handled;
 * others fall through to the view. Disposing removes the listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class KeyEventObservable extends Observable<KeyEvent> {
  private final View view;
  private final Predicate<? super KeyEvent> handled;

  KeyEventObservable(View view, Predicate<? super KeyEvent> handled) {
    this.view = view;
    this.handled = handled;
  }

  @Override protected void subscribeActual(Observer<? super KeyEvent> observer) {
    // If the check fails, checkMainThread has already signalled the observer, so this just
    // returns.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }

    KeyListener listener = new KeyListener(view, handled, observer);
    // onSubscribe runs before the listener is installed, so the observer holds the disposable
    // before any event can arrive.
    observer.onSubscribe(listener);
    view.setOnKeyListener(listener);
  }

  static final class KeyListener extends MainThreadDisposable implements View.OnKeyListener {
    private final View view;
    private final Predicate<? super KeyEvent> predicate;
    private final Observer<? super KeyEvent> observer;

    KeyListener(View view, Predicate<? super KeyEvent> predicate, Observer<? super KeyEvent> observer) {
      this.view = view;
      this.predicate = predicate;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      // Removing the listener stops key events from reaching this stream.
      view.setOnKeyListener(null);
    }

    @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
      // After disposal events are ignored and reported unhandled.
      if (!isDisposed()) {
        try {
          if (predicate.test(event)) {
            observer.onNext(event);
            return true;
          }
        } catch (Exception e) {
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}

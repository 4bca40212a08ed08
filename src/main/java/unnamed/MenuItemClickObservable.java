/*
 * Turns clicks on one menu item into an Observable that emits Notification.INSTANCE whenever the
 * predicate accepts the item. Subscribing installs a Listener as the item's click listener, and
 * disposing removes it.
 */
package unnamed;

import android.view.MenuItem;

import com.jakewharton.rxbinding2.internal.Notification;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class MenuItemClickObservable extends Observable<Object> {
  private final MenuItem menuItem;
  private final Predicate<? super MenuItem> predicate;

  MenuItemClickObservable(MenuItem menuItem, Predicate<? super MenuItem> predicate) {
    this.menuItem = menuItem;
    this.predicate = predicate;
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    // Off the main thread, the RxBinding check reports an error to the observer and no listener is
    // installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    Listener listener = new Listener(menuItem, predicate, observer);
    observer.onSubscribe(listener);
    // This replaces any listener already set on the item, so only the latest subscriber receives
    // clicks.
    menuItem.setOnMenuItemClickListener(listener);
  }

  static final class Listener extends MainThreadDisposable
      implements MenuItem.OnMenuItemClickListener {
    private final MenuItem menuItem;
    private final Predicate<? super MenuItem> predicate;
    private final Observer<? super Object> observer;

    Listener(MenuItem menuItem, Predicate<? super MenuItem> predicate, Observer<? super Object> observer) {
      this.menuItem = menuItem;
      this.predicate = predicate;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      menuItem.setOnMenuItemClickListener(null);
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
      if (!isDisposed()) {
        try {
          // The predicate sees the stored item; returning true consumes the click, and false lets
          // other handling see it.
          if (predicate.test(menuItem)) {
            observer.onNext(Notification.INSTANCE);
            return true;
          }
        } catch (Exception e) {
          // A throwing predicate ends the stream and removes the listener.
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}

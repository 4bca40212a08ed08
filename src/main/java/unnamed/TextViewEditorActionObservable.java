/*
 * Observable that emits an event for each editor action on a TextView that the given predicate
 * accepts. Subscribing on the main thread installs an EditorActionListener as the view's only
 * editor-action listener, and disposing removes it. Accepted actions are reported to the TextView
 * as consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class TextViewEditorActionObservable extends Observable<TextViewEditorActionEvent> {
    private final TextView view;
    /**
     * The predicate decides, for each event, whether it is emitted and consumed.
     */
    private final Predicate<? super TextViewEditorActionEvent> observer;

    TextViewEditorActionObservable(TextView view, Predicate<? super TextViewEditorActionEvent> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    protected void subscribeActual(Observer<? super TextViewEditorActionEvent> observer) {
        // Off the main thread the RxBinding check signals an error to the observer and returns
        // false, so no listener is installed.
        if(!Preconditions.checkMainThread(observer)) {
            return;
        }
        EditorActionListener listener = new EditorActionListener(this.view, observer, this.observer);
        // onSubscribe runs before the listener is registered, so the observer holds the disposable
        // before any event can arrive.
        observer.onSubscribe(listener);
        // This replaces whatever editor-action listener the view had before.
        this.view.setOnEditorActionListener(listener);
    }

    static final class EditorActionListener extends MainThreadDisposable implements TextView.OnEditorActionListener {
        private final TextView view;
        private final Observer<? super TextViewEditorActionEvent> observer;
        private final Predicate<? super TextViewEditorActionEvent> handledPredicate;

        EditorActionListener(TextView view, Observer<? super TextViewEditorActionEvent> observer, Predicate<? super TextViewEditorActionEvent> handledPredicate) {
            this.view = view;
            this.observer = observer;
            this.handledPredicate = handledPredicate;
        }

        @Override
        protected void onDispose() {
            // MainThreadDisposable runs this on the main thread when the subscription is disposed.
            this.view.setOnEditorActionListener((TextView.OnEditorActionListener)null);
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The event is built from the stored view, not from the textView argument.
            TextViewEditorActionEvent event = TextViewEditorActionEvent.create(this.view, actionId, keyEvent);
            try {
                // When the subscription is disposed or the predicate rejects the event, false lets
                // the TextView handle the action itself.
                if(!this.isDisposed() && this.handledPredicate.test(event)) {
                    this.observer.onNext(event);
                    return true;
                }
            } catch (Exception e) {
                // A throwing predicate ends the stream with that error and detaches the listener,
                // and the action is then left unconsumed.
                this.observer.onError(e);
                this.dispose();
            }

            return false;
        }
    }
}

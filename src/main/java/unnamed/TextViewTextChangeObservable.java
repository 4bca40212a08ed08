/*
 * Turns text edits on a TextView into an RxBinding stream of TextViewTextChangeEvent. Each
 * subscription gets its own TextChangeListener, which is both the TextWatcher added to the view
 * and the Disposable handed to the observer. Disposing it removes the watcher on the main thread.
 * getInitialValue supplies the current text as an event with start, before and count all 0.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class TextViewTextChangeObservable extends InitialValueObservable<TextViewTextChangeEvent> {
    private final TextView view;

    TextViewTextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override protected void subscribeListener(io.reactivex.Observer<? super TextViewTextChangeEvent> observer) {
        TextChangeListener listener = new TextChangeListener(view, observer);
        // onSubscribe comes before the watcher is added, so the observer holds the disposable
        // before any event can arrive.
        observer.onSubscribe(listener);
        view.addTextChangedListener(listener);
    }

    @Override protected TextViewTextChangeEvent getInitialValue() {
        return TextViewTextChangeEvent.create(view, view.getText(), 0, 0, 0);
    }

    static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final io.reactivex.Observer<? super TextViewTextChangeEvent> observer;

        TextChangeListener(TextView view, io.reactivex.Observer<? super TextViewTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void afterTextChanged(Editable editable) { }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Drops callbacks that arrive after disposal but before onDispose has removed the
            // watcher.
            if (!isDisposed()) {
                observer.onNext(TextViewTextChangeEvent.create(view, s, start, before, count));
            }
        }

        @Override protected void onDispose() {
            view.removeTextChangedListener(this);
        }
    }
}

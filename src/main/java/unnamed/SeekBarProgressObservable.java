/*
 * Turns a SeekBar's progress into an RxJava stream. The current progress is delivered first, and
 * later changes come through a listener installed on subscription and removed on dispose.
 * checkedFilter selects which changes pass: null lets every change through, true only user
 * changes, and false only changes made in code.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.widget.SeekBar;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class SeekBarProgressObservable extends InitialValueObservable<Integer> {

    private final SeekBar seekBar;
    @Nullable
    private final Boolean checkedFilter;

    SeekBarProgressObservable(SeekBar seekBar, @Nullable Boolean checkedFilter) {
        this.seekBar = seekBar;
        this.checkedFilter = checkedFilter;
    }

    @Override
    protected void subscribeListener(Observer<? super Integer> observer) {
        // Off the main thread, the observer gets an error and no listener is set.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        SeekBarProgressDisposable listener = new SeekBarProgressDisposable(seekBar, checkedFilter, observer);
        // Replaces any seek bar listener already set, so a previous subscriber stops receiving
        // changes.
        seekBar.setOnSeekBarChangeListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected Integer getInitialValue() {
        // Read at subscription time, not at construction.
        return seekBar.getProgress();
    }

    static final class SeekBarProgressDisposable extends MainThreadDisposable
            implements SeekBar.OnSeekBarChangeListener {

        private final SeekBar seekBar;
        /**
         * May be null; this is the same three-way filter the outer class received.
         */
        private final Boolean checkedFilter;
        private final Observer<? super Integer> observer;

        SeekBarProgressDisposable(SeekBar seekBar, Boolean checkedFilter, Observer<? super Integer> observer) {
            this.seekBar = seekBar;
            this.checkedFilter = checkedFilter;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            seekBar.setOnSeekBarChangeListener(null);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            if (!isDisposed()) {
                // The null check comes first, so the comparison only unboxes a non-null Boolean.
                // For example, with filter true, a setProgress(30) made in code reports fromUser
                // false and is skipped.
                if (checkedFilter == null || checkedFilter == fromUser) {
                    observer.onNext(i);
                }
            }
        }

        /**
         * Touch start and stop emit nothing; only progress values are delivered.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //ignore
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //ignore
        }
    }
}

/*
 * Turns a RadioGroup's checked button id into an RxJava stream. On subscription the current id is
 * delivered first as the initial value. After that, a listener installed on the group reports each
 * change, and disposing removes that listener. Repeated reports of the same id are dropped.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import com.jakewharton.rxbinding2.InitialValueObservable;

final class RadioGroupCheckedObservable extends InitialValueObservable<Integer> {
    private final RadioGroup radioGroup;

    RadioGroupCheckedObservable(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    protected void subscribeListener(Observer<? super Integer> observer) {
        // Off the main thread, checkMainThread signals an error to the observer and nothing is
        // installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        RadioGroupCheckedDisposable listener = new RadioGroupCheckedDisposable(radioGroup, observer);
        // Replaces any checked-change listener already on the group.
        radioGroup.setOnCheckedChangeListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    protected Integer getInitialValue() {
        // RadioGroup returns -1 when no button is checked.
        return radioGroup.getCheckedRadioButtonId();
    }

    static final class RadioGroupCheckedDisposable extends MainThreadDisposable implements
            RadioGroup.OnCheckedChangeListener {
        private final RadioGroup radioGroup;
        private final Observer<? super Integer> observer;
        /**
         * Starts at -1, so the first real id always passes. For example, reports of 5, 5, 7 emit 5
         * and 7.
         */
        private int lastCheckedId = -1;

        RadioGroupCheckedDisposable(RadioGroup radioGroup, Observer<? super Integer> observer) {
            this.radioGroup = radioGroup;
            this.observer = observer;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A change that arrives after disposal is ignored even if the listener is still
            // attached.
            if (!isDisposed() && checkedId != lastCheckedId) {
                lastCheckedId = checkedId;
                observer.onNext(checkedId);
            }
        }

        @Override
        protected void onDispose() {
            radioGroup.setOnCheckedChangeListener(null);
        }
    }
}

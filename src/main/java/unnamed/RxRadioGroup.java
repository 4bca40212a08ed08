/*
 * Static factories for RadioGroup bindings: checked wraps the group in a RadioGroupCheckConsumer,
 * and checkedChanges wraps it in a RadioGroupCheckedObservable. Both reject a null view at call
 * time through checkNotNull. The private constructor throws, so the class is never instantiated.
 */
package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.InitialValueObservable;

public final class RxRadioGroup {
    private RxRadioGroup() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static Consumer<? super Integer> checked(@NonNull RadioGroup view) {
        Preconditions.checkNotNull(view, "view == null");
        return new RadioGroupCheckConsumer(view);
    }

    @CheckResult
    @NonNull
    public static InitialValueObservable<Integer> checkedChanges(@NonNull RadioGroup view) {
        Preconditions.checkNotNull(view, "view == null");

        return new RadioGroupCheckedObservable(view);
    }
}

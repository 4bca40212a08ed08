package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdapterItemEvent extends AdapterViewSelectionEvent {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    AdapterItemEvent() {
    }

    @CheckResult
    @NonNull
    public static AdapterViewSelectionEvent create(@NonNull AdapterView<?> view,
                                      @NonNull View selectedView, int position, long id) {
        // The result is an AdapterItemEventImpl built from all four arguments and returned as a
        // AdapterViewSelectionEvent.
        return new AdapterItemEventImpl(view, selectedView, position, id);
    }

    /** The selected {@link View} within the adapter-view. */
    @NonNull
    public abstract View selectedView();

    /** The position of the view in the adapter. */
    public abstract int position();

    /** The row id of the item. */
    public abstract long id();
}

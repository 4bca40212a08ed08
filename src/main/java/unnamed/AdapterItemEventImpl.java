/*
 * Holds one adapter-view selection as an immutable value. The constructor rejects a null view or
 * selected view, and equals, hashCode and toString all use the four stored values.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

/**
 * Value class of AdapterItemEvent. Equality and hash code use all four values.
 */
final class AdapterItemEventImpl extends AdapterItemEvent {
    private final AdapterView<?> view;
    private final View selectedView;
    private final int position;
    private final long id;

    AdapterItemEventImpl(AdapterView<?> view, View selectedView, int position, long id) {
        // Failing here lets view() and selectedView() keep their non-null promise.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (selectedView == null) {
            throw new NullPointerException("Null selectedView");
        }
        this.view = view;
        this.selectedView = selectedView;
        this.position = position;
        this.id = id;
    }

    @NonNull
    @Override
    public AdapterView<?> view() {
        return view;
    }

    @NonNull
    @Override
    public View selectedView() {
        return selectedView;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AdapterItemEvent is compared through its accessors, so another implementation
        // holding equal values counts as equal.
        if (o instanceof AdapterItemEvent) {
            AdapterItemEvent that = (AdapterItemEvent) o;
            return view.equals(that.view())
                    && selectedView.equals(that.selectedView())
                    && position == that.position()
                    && id == that.id();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next value.
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= selectedView.hashCode();
        h *= 1000003;
        h ^= position;
        h *= 1000003;
        // Folds the long into an int by XOR-ing its two halves. For example, id 0x100000002 gives
        // 1 ^ 0x100000002, whose low 32 bits are 3.
        h ^= (int) ((id >>> 32) ^ id);
        return h;
    }

    @Override
    public String toString() {
        return "AdapterItemEvent{"
                + "view=" + view + ", "
                + "selectedView=" + selectedView + ", "
                + "position=" + position + ", "
                + "id=" + id
                + "}";
    }
}

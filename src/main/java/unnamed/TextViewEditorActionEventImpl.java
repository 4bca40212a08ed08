/*
 * Immutable editor-action event holding the TextView, the action id and an optional KeyEvent, with
 * equals and hashCode over all three. equals accepts any TextViewEditorActionEvent and reads its
 * fields through the accessors.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Value class of TextViewEditorActionEvent. The key event may be null; the view may not.
 */
final class TextViewEditorActionEventImpl extends TextViewEditorActionEvent {
    private final TextView view;
    private final int actionId;
    private final KeyEvent keyEvent;

    TextViewEditorActionEventImpl(TextView view, int actionId, @Nullable KeyEvent keyEvent) {
        // Failing at construction lets view() keep its @NonNull promise and lets equals and
        // hashCode call view without checks; keyEvent gets no such check.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    @NonNull
    @Override
    public TextView view() {
        return view;
    }

    @Override
    public int actionId() {
        return actionId;
    }

    @Nullable
    @Override
    public KeyEvent keyEvent() {
        return keyEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextViewEditorActionEvent) {
            TextViewEditorActionEvent that = (TextViewEditorActionEvent) o;
            return view.equals(that.view())
                    && actionId == that.actionId()
                    && (keyEvent == null ? that.keyEvent() == null : keyEvent.equals(that.keyEvent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= actionId;
        h *= 1000003;
        // A null keyEvent contributes 0 to the last XOR, matching the null case in equals so that
        // equal events hash alike.
        h ^= keyEvent == null ? 0 : keyEvent.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "TextViewEditorActionEvent{"
                + "view=" + view + ", "
                + "actionId=" + actionId + ", "
                + "keyEvent=" + keyEvent
                + "}";
    }
}

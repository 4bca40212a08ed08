package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

/**
 * A view editor action event on a {@link TextView}.
 */
@AutoValue
public abstract class TextViewEditorActionEvent {
  /**
   * Package-private constructor, so subclasses can only be declared in this package.
   */
  TextViewEditorActionEvent() {
  }

  /** The view from which this event occurred. */
  @NonNull
  public abstract TextView view();

  /**
   * The editor action id that was reported with the event.
   */
  public abstract int actionId();

  /** May be {@code null}. */
  @Nullable
  public abstract KeyEvent keyEvent();

  /** Create a new {@link TextViewEditorActionEvent} instance. */
  @CheckResult @NonNull
  public static TextViewEditorActionEvent create(@NonNull TextView view, int actionId,
                                                 @Nullable KeyEvent keyEvent) {
    // Values are stored as given. keyEvent is not checked for null.
    return new TextViewEditorActionEventImpl(view, actionId, keyEvent);
  }
}

/*
 * Value event recording that a view was detached; equality, hashing and the text form all come
 * from the non-null view alone.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

final class ViewAttachDetachedEvent extends ViewAttachEvent {
  private final View view;

  ViewAttachDetachedEvent(View view) {
    // Rejecting null at construction lets equals and hashCode call the view's methods without
    // checks.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another detach event with an equal view compares equal.
    if (o instanceof ViewAttachDetachedEvent) {
      ViewEvent that = (ViewAttachDetachedEvent) o;
      return this.view.equals(that.view());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For a view whose hashCode is v, the result is 1000003 ^ v, so equal views give equal hashes.
    h *= 1000003;
    h ^= view.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ViewAttachDetachedEvent{"
        + "view=" + view
        + "}";
  }

  @NonNull
  @Override
  public View view() {
    return view;
  }
}

/*
 * Abstract event pairing a parent ViewGroup with one child View; only this package can subclass
 * it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupHierarchyChangeEvent {
  ViewGroupHierarchyChangeEvent() { }

  @NonNull public abstract ViewGroup view();
  @NonNull public abstract View child();
}

/*
 * Swaps views in and out of one slot of a parent ViewGroup. The constructor records the content
 * view's layout params, its container and its index there. showStatusLayout then removes whatever
 * sits at that index and inserts the given view with the saved params, and restoreLayout puts the
 * content view back the same way. statusView tracks the view now in the slot, so a repeat call
 * with the same view does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velverex.study.velverex.R;

public class ReplaceLayoutHelper {

    private View contentView;
    private View statusView;
    private ViewGroup.LayoutParams originalLayoutParams;
    private int childIndex;
    private ViewGroup container;

    public ReplaceLayoutHelper(@NonNull View contentView) {
        this.contentView = contentView;
        getContentLayoutParams();
    }

    private void getContentLayoutParams() {
        originalLayoutParams = contentView.getLayoutParams();
        // A view without a parent falls back to the android.R.id.content frame found from its root
        // view.
        if (contentView.getParent() != null) {
            container = (ViewGroup) contentView.getParent();
        } else {
            container = (ViewGroup) contentView.getRootView().findViewById(android.R.id.content);
        }
        if (container != null) {
            int childCount = container.getChildCount();
            // If the view is not among the container's children, childIndex keeps its default of
            // 0.
            for (int i = 0; i < childCount; i++) {
                if (contentView == container.getChildAt(i)) {
                    childIndex = i;
                    break;
                }
            }
        } else {
            // With no container found, a ViewGroup content view becomes its own container, with
            // slot 0.
            if (contentView instanceof ViewGroup) {
                container = (ViewGroup) contentView;
                childIndex = 0;
            } else {
                throw new IllegalArgumentException(contentView.getContext().getString(R.string.status_layout_manager_with_illegal_argument));
            }
        }
        statusView = contentView;
    }

    public void restoreLayout() {
        showStatusLayout(contentView);
    }

    public void showStatusLayout(View view) {
        if (view == null) {
            return;
        }
        if (statusView != view) {
            statusView = view;
            ViewParent parent = view.getParent();
            // The view must be detached from any other parent first, because addView rejects a
            // child that already has a parent.
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            // This assumes the slot still holds the view last placed there by this helper.
            container.removeViewAt(childIndex);
            container.addView(view, childIndex, originalLayoutParams);
        }
    }
}

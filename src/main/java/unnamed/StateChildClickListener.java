package unnamed;

import android.view.View;

/**
 * Clicks on the status views that StatusLayoutManager swaps in: the empty view, the error view, and
 * clickable children of a custom view.
 */
public interface StateChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}

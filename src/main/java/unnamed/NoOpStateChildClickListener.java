/*
 * Implements every StateChildClickListener callback as an empty method, so a subclass can override
 * just the clicks it handles.
 */
package unnamed;

import android.view.View;

public class NoOpStateChildClickListener implements StateChildClickListener {
    @Override
    public void onEmptyChildClick(View emptyChild) {

    }

    @Override
    public void onCustomerChildClick(View customerChild) {

    }

    @Override
    public void onErrorChildClick(View errorChild) {

    }
}

/*
 * Click listener that forwards each clicked view to the owner's
 * childClickListener.onCustomerChildClick, reading that field at each click.
 */
package unnamed;

import android.view.View;

class ChildClickListener implements View.OnClickListener {
    final StatusLayoutManager owner;

    ChildClickListener(StatusLayoutManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.childClickListener.onCustomerChildClick(v);
    }
}

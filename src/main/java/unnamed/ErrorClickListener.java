package unnamed;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {
    final StatusLayoutManager owner;

    ErrorClickListener(StatusLayoutManager owner) {
        this.owner = owner;
    }

    /**
     * Every click is forwarded as an error-child click. owner.childClickListener must be
     * non-null at that point.
     */
    @Override public void onClick(View view) {
        owner.childClickListener.onErrorChildClick(view);
    }
}

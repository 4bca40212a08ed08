package unnamed;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {
    final StatusLayoutManager adapter;

    ErrorClickListener(StatusLayoutManager adapter) {
        this.adapter = adapter;
    }

    /**
     * Every click is forwarded as an error-child click. adapter.childClickListener must be
     * non-null at that point.
     */
    @Override public void onClick(View view) {
        adapter.childClickListener.onErrorChildClick(view);
    }
}

package unnamed;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {
    final ChildClickHost adapter;

    ErrorClickListener(ChildClickHost adapter) {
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

/*
 * Handles clicks on a PopupDialog button: it runs the paired listener, if there is one, and then
 * dismisses the dialog.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final PopupDialog dialog;
    final Pair listenerAndTarget;

    DialogClickListener(PopupDialog popupDialog, Pair pair) {
        this.dialog = popupDialog;
        this.listenerAndTarget = pair;
    }

    @Override
    public void onClick(View view) {
        // A DialogAware listener first receives the dialog, so its own click code can reach it.
        if (this.listenerAndTarget.first != null) {
            if (this.listenerAndTarget.first instanceof DialogAware) {
                ((DialogAware) this.listenerAndTarget.first).dialog = this.dialog;
            }
            ((View.OnClickListener) this.listenerAndTarget.first).onClick(view);
        }
        // Runs even when no listener was paired, so every click closes the dialog.
        this.dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the dialog and sets the shared DialogState.confirmed flag.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogState.confirmed = true;
    }
}

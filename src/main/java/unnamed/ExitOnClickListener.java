/*
 * Ends the whole process with exit status 0, whichever dialog button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    ExitOnClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int clickId) {
        System.exit(0);
    }
}

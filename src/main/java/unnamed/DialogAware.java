package unnamed;

import android.view.View;

/**
 * Button listener that is given the dialog it belongs to just before its onClick runs.
 */
public abstract class DialogAware implements View.OnClickListener {
    public PopupDialog dialog;
}

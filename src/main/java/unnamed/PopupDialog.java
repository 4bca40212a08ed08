package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose buttons close it after running their listener (see DialogClickListener).
 */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);
    }
}

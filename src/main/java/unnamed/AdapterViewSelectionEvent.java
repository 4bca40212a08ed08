/*
 * Abstract base for AdapterView selection events, each reporting the AdapterView it came from.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.widget.AdapterView;

public abstract class AdapterViewSelectionEvent {
    AdapterViewSelectionEvent() {
        //prevent outside extension.
    }

    @NonNull
    public abstract AdapterView<?> view();
}

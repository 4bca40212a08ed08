/*
 * Passes each list item click from an AdapterView to a ReplyCommand as the clicked position; with
 * a null command, clicks are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickForwarder implements AdapterView.OnItemClickListener {

    final ReplyCommand consumer;

    ItemClickForwarder(ReplyCommand consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        if (consumer != null) {
            consumer.execute( position);
        }
    }
}

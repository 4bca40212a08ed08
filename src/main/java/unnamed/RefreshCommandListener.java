/*
 * Adapts a SwipeRefreshLayout pull-to-refresh to a ReplyCommand, running the command on each
 * refresh and doing nothing when it is null.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshCommandListener
        implements SwipeRefreshLayout.OnRefreshListener {
    final ReplyCommand command;

    RefreshCommandListener(ReplyCommand command) {
        this.command = command;
    }

    @Override
    public void onRefresh() {
        if (command != null) {
            command.execute();
        }
    }
}

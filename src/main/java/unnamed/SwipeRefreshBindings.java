/*
 * Binding adapter for the onRefreshCommand attribute that runs a ReplyCommand when a
 * SwipeRefreshLayout refreshes.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout
 */

public class SwipeRefreshBindings {

    @BindingAdapter("onRefreshCommand")
    public static void onRefreshCommand(SwipeRefreshLayout view, ReplyCommand replyCommand) {
        RefreshCommandListener refreshCommandListener = new RefreshCommandListener(replyCommand);
        // Each bind replaces the layout's previous refresh listener.
        view.setOnRefreshListener(refreshCommandListener);

    }


}

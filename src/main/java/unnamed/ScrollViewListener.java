package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Passes the ScrollView's current scroll position to the command on each scroll change in the
 * view tree.
 */
final class ScrollViewListener implements ViewTreeObserver.OnScrollChangedListener {
    final ReplyCommand<ScrollCommandBindings.ScrollViewState> command;
    final ScrollView scrollView;

    ScrollViewListener(ReplyCommand<ScrollCommandBindings.ScrollViewState> command, ScrollView scrollView) {
        this.command = command;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChanged() {
        command.execute(new ScrollCommandBindings.ScrollViewState(scrollView.getScrollX(), scrollView.getScrollY()));
    }
}

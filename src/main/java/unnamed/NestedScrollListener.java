package unnamed;

import android.support.v4.widget.NestedScrollView;

/**
 * Passes each scroll change of a NestedScrollView to the command as a NestedScrollState.
 */
final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ReplyCommand<ScrollCommandBindings.NestedScrollState> command;

    NestedScrollListener(ReplyCommand<ScrollCommandBindings.NestedScrollState> command) {
        this.command = command;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        command.execute(new ScrollCommandBindings.NestedScrollState(scrollX, scrollY, oldScrollX, oldScrollY));
    }
}

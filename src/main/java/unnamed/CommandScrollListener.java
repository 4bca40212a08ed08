/*
 * Passes ListView scroll callbacks to two optional ReplyCommands. The last state seen by
 * onScrollStateChanged is kept, so each onScroll call can report it inside a ScrollInfo. A null
 * command is skipped.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * 监听Listview滚动的命令式绑定方式的实现
 */
final class CommandScrollListener implements AbsListView.OnScrollListener {
    final ReplyCommand scrollStateCommand;
    final ReplyCommand scrollCommand;

    /**
     * Starts at 0 and holds that value until the first state change arrives.
     */
    private int scrollState;

    CommandScrollListener(ReplyCommand scrollStateCommand, ReplyCommand scrollCommand) {
        this.scrollStateCommand = scrollStateCommand;
        this.scrollCommand = scrollCommand;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollCommand != null) {
            scrollCommand.execute(new ListScrollHelper.ScrollInfo(scrollState, firstVisibleItem,
                    visibleItemCount, totalItemCount));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollStateCommand != null) {
            scrollStateCommand.execute(scrollState);
        }
    }
}

/*
 * ViewPager listener that forwards page scrolls, selections and scroll-state changes to up to
 * three ReplyCommands, each of which may be null and is then skipped. It remembers the latest
 * scroll state so that every scroll event carries it.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class PageChangeForwarder implements ViewPager.OnPageChangeListener {
    /**
     * Holds the state from the last onPageScrollStateChanged call, and stays 0 until the first one
     * arrives.
     */
    private int scrollState;
    final ReplyCommand<ViewPagerBindingAdapters.PageScrollEvent> scrolledCommand;
    final ReplyCommand<Integer> selectedCommand;
    final ReplyCommand<Integer> scrollStateCommand;

    PageChangeForwarder(ReplyCommand<ViewPagerBindingAdapters.PageScrollEvent> scrolledCommand, ReplyCommand<Integer> selectedCommand, ReplyCommand<Integer> scrollStateCommand) {
        this.scrolledCommand = scrolledCommand;
        this.selectedCommand = selectedCommand;
        this.scrollStateCommand = scrollStateCommand;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The state is recorded even when no command is set, so later scroll events still report
        // it.
        this.scrollState = state;
        if(this.scrollStateCommand != null) {
            this.scrollStateCommand.execute(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(this.scrolledCommand != null) {
            // The int position is widened to float by the PageScrollEvent constructor.
            this.scrolledCommand.execute(new ViewPagerBindingAdapters.PageScrollEvent(position, positionOffset, positionOffsetPixels, this.scrollState));
        }

    }

    @Override
    public void onPageSelected(int position) {
        if(this.selectedCommand != null) {
            this.selectedCommand.execute(position);
        }

    }
}

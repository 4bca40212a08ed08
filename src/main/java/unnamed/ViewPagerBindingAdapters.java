package unnamed;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

public class ViewPagerBindingAdapters {
    public ViewPagerBindingAdapters() {
    }

    /**
     * With requireAll false, any subset of the three attributes applies the adapter, and unset
     * ones arrive as null.
     */
    @BindingAdapter(
            requireAll = false,
            value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"}
    )
    public static void onScrollChangeCommand(ViewPager view, ReplyCommand<ViewPagerBindingAdapters.PageScrollEvent> onScrolledCommand, ReplyCommand<Integer> onPageSelectedCommand, ReplyCommand<Integer> onScrollStateChangedCommand) {
        // Each call adds a new listener, and earlier forwarders stay registered.
        view.addOnPageChangeListener(new PageChangeForwarder(onScrolledCommand, onPageSelectedCommand, onScrollStateChangedCommand));
    }

    public static class PageScrollEvent {
        public float positionOffset;
        /**
         * Stored as a float even though ViewPager reports an int page index.
         */
        public float position;
        public int positionOffsetPixels;
        public int scrollState;

        public PageScrollEvent(float position, float positionOffset, int positionOffsetPixels, int scrollState) {
            this.positionOffset = positionOffset;
            this.position = position;
            this.positionOffsetPixels = positionOffsetPixels;
            this.scrollState = scrollState;
        }
    }
}

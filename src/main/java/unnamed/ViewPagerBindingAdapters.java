/*
 * Data-binding adapter that lets layouts attach page-scroll, page-selected and scroll-state
 * commands to a ViewPager. It keeps a weak per-pager record of the PageChangeForwarder it last
 * registered, so each rebind removes the old forwarder before adding a new one.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewPagerBindingAdapters {
    // The forwarder is held weakly: through its commands it can reach the pager, which would keep the entry.
    private static final WeakHashMap<ViewPager, WeakReference<ViewPager.OnPageChangeListener>> FORWARDERS = new WeakHashMap<>();

    public ViewPagerBindingAdapters() {
    }

    /**
     * requireAll = false runs the adapter when any one of the three attributes is set. Absent
     * attributes arrive as null, and the forwarder skips them.
     */
    @BindingAdapter(
            requireAll = false,
            value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"}
    )
    public static void onScrollChangeCommand(ViewPager view, ReplyCommand<ViewPagerBindingAdapters.PageScrollEvent> onScrolledCommand, ReplyCommand<Integer> onPageSelectedCommand, ReplyCommand<Integer> onScrollStateChangedCommand) {
        // Each call replaces the forwarder that an earlier call registered on this pager.
        WeakReference<ViewPager.OnPageChangeListener> previous = FORWARDERS.get(view);
        // While a forwarder is registered, the pager's listener list holds it strongly, so get()
        // still returns it here. A cleared reference means nothing is left to remove.
        if (previous != null && previous.get() != null) {
            view.removeOnPageChangeListener(previous.get());
        }
        PageChangeForwarder forwarder = new PageChangeForwarder(onScrolledCommand, onPageSelectedCommand, onScrollStateChangedCommand);
        // The record is stored before the listener is added, so the next call finds and removes
        // this forwarder.
        FORWARDERS.put(view, new WeakReference<ViewPager.OnPageChangeListener>(forwarder));
        view.addOnPageChangeListener(forwarder);
    }

    /**
     * Snapshot of one onPageScrolled call together with the scroll state current at that moment.
     */
    public static class PageScrollEvent {
        public float positionOffset;
        /**
         * The pager reports an int page index, which is stored here as a float.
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

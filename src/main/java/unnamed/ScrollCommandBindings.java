/*
 * Turns scroll events into ReplyCommand calls for data-bound layouts under one attribute,
 * onScrollChangeCommand, with the overload chosen by view type. A NestedScrollView gets its own
 * scroll-change listener built around the command. A ScrollView is watched through its
 * ViewTreeObserver, and its listener is also handed the view, because tree-wide scroll callbacks
 * carry no arguments.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.widget.ScrollView;

final public class ScrollCommandBindings {
    @BindingAdapter("onScrollChangeCommand")
    public static void onScrollChangeCommand(NestedScrollView nestedScrollView,
                                             final ReplyCommand<NestedScrollState> onScrollStateChangeCommand) {
        // setOnScrollChangeListener replaces any earlier listener on this view.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollListener(onScrollStateChangeCommand));
    }

    @BindingAdapter("onScrollChangeCommand")
    public static void onScrollChangeCommand(final ScrollView scrollView,
                                             final ReplyCommand<ScrollViewState> onScrollStateChangeCommand) {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollViewListener(onScrollStateChangeCommand, scrollView));
    }

    /**
     * Horizontal and vertical positions as floats.
     */
    public static class ScrollViewState {
        public float positionX;
        public float positionY;
        public ScrollViewState(float positionX,float positionY) {
            this.positionX = positionX;
            this.positionY = positionY;
        }
    }

    /**
     * Offsets after and before one scroll change, as ints.
     */
    public static class NestedScrollState {
        public int scrollX;
        public int scrollY;
        public int oldScrollX;
        public int oldScrollY;
        public NestedScrollState(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            super();
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.oldScrollX = oldScrollX;
            this.oldScrollY = oldScrollY;
        }
    }


}

package unnamed;

/**
 * Holder of the scroll data that CommandScrollListener hands to its scroll command.
 */
final class ListScrollHelper {
    private ListScrollHelper() {
    }

    /**
     * One AbsListView scroll report: the last scroll state and the visible range.
     */
    public static class ScrollInfo {
        public int scrollState;
        public int firstVisibleItem;
        public int visibleItemCount;
        public int totalItemCount;

        public ScrollInfo(int scrollState, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.scrollState = scrollState;
            this.firstVisibleItem = firstVisibleItem;
            this.visibleItemCount = visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }
}

package unnamed;

/**
 * Callbacks for the two anchor states; each state change calls one of them.
 */
interface AnchorListener {
    /**
     * anchor state to top
     */
    void onAnchorTop();

    /**
     * anchor state to bottom
     */
    void onAnchorBottom();
}

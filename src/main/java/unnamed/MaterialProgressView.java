package unnamed;

/**
 * State of a material progress ring: ProgressAnimationListener reads and updates it on each
 * animation repeat (colour change, rotation count, arrow, pending reset).
 */
class MaterialProgressView {
    /** Set to ask the next animation repeat to reset the ring. */
    boolean resetPending;
    /** Completed rotations, cycling through 0 to 4. */
    float rotationCounter;
    private boolean arrowShown;

    void showArrow(boolean show) {
        arrowShown = show;
    }

    /**
     * Trim, rotation and colour of the ring. The colour steps through colors in order.
     */
    static class ProgressRingState {
        int[] colors = new int[]{0xFF000000};
        int colorIndex;
        int startColor;
        int nextColor = 0xFF000000;
        float startTrim;
        float endTrim;
        float rotation;
        float startingStartTrim;
        float startingEndTrim;
        float startingRotation;

        /** Keeps the current trim and rotation as the start of the next sweep. */
        void storeOriginals() {
            startingStartTrim = startTrim;
            startingEndTrim = endTrim;
            startingRotation = rotation;
        }

        /** Moves to the next colour; nextColor is the one after it. */
        void goToNextColor() {
            colorIndex = (colorIndex + 1) % colors.length;
            nextColor = colors[(colorIndex + 1) % colors.length];
        }
    }
}

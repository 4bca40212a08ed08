/*
 * Drives the color cycle and rotation count of a MaterialProgressView ring animation through its
 * repeat and start callbacks.
 */
package unnamed;

import android.view.animation.Animation;

class ProgressAnimationListener implements Animation.AnimationListener {
    final MaterialProgressView owner;
    final MaterialProgressView.ProgressRingState state;

    ProgressAnimationListener(MaterialProgressView owner, MaterialProgressView.ProgressRingState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Each repeat saves the current values, advances to the next color and makes that color
        // the new start color.
        this.state.storeOriginals();
        this.state.goToNextColor();
        MaterialProgressView.ProgressRingState progressRingState = this.state;
        progressRingState.startColor = progressRingState.nextColor;
        // A pending reset clears the flag, sets the duration to 1332, calls showArrow(false) and
        // skips the counter step for this repeat.
        if (this.owner.resetPending) {
            this.owner.resetPending = false;
            animation.setDuration(1332);
            this.owner.showArrow(false);
            return;
        }
        MaterialProgressView materialProgressView = this.owner;
        // The counter cycles from 0 to 4 and wraps: from 4, (4 + 1) % 5 gives 0.
        materialProgressView.rotationCounter = (materialProgressView.rotationCounter + 1.0f) % 5.0f;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Each start restarts the count from 0.
        this.owner.rotationCounter = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}

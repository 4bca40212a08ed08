/*
 * When run, posts the usage id, type and value currently held in AnalyticsTracker's static fields.
 * They are read at run time, not when the runnable is created.
 */
package unnamed;

import android.content.Context;

class PostUsingTimeRunnable implements Runnable {
    private final Context context;

    PostUsingTimeRunnable (Context cxt) {
        context = cxt;
    }

    @Override public void run() {
        UsingTimePoster.postUsingTime(context, AnalyticsTracker.usingTimeId,AnalyticsTracker.usingTimeType,AnalyticsTracker.usingTimeValue);
    }
}

/*
 * Formats each countdown tick as minutes and seconds, shows it in the practice time view and keeps
 * the same text in the activity's str field.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.utils.CountDownTimerUtils;

class PracticeTickDelegate implements CountDownTimerUtils.TickDelegate {
    final PracticeActivity activity;

    PracticeTickDelegate(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.binding.timeText == null) {
            return;
        }
        // Milliseconds are truncated to whole seconds, e.g. 754900 ms gives 754 s, which becomes
        // "12 : 34".
        long theTime = millisUntilFinished / 1000L;
        int sec, min;
        // Minutes are not capped, so 6000 s shows "100 : 00".
        if (theTime >= 60) {
            min = (int) (theTime / 60L);
            sec = (int) (theTime % 60L);
            if (min >= 10) {
                if (sec >= 10)
                    activity.str = "" + min + " : " + sec;
                else {
                    activity.str = "" + min + " : 0" + sec;
                }
            } else {
                // Single digits get a leading zero, e.g. 65 s gives "01 : 05".
                if (sec >= 10)
                    activity.str = "0" + min + " : " + sec;
                else {
                    activity.str = "0" + min + " : 0" + sec;
                }
            }
        } else {
            // Below 60 s the minutes are fixed at "00", e.g. 9 s shows "00 : 09".
            sec = (int) theTime;
            if (sec >= 10)
                activity.str = "00 : " + sec;
            else {
                activity.str = "00 : 0" + sec;
            }
        }
        activity.binding.timeText.setText(activity.str);
    }
}

/*
 * Splits a count of seconds into two-digit hour, minute and second strings.
 */
package unnamed;

public class TimeFormatter {

    public static String[] secToTimes(long time) {
        String[] times = new String[3];
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives 00, 00, 00.
        if (time <= 0) {
            times[0] = "00";
            times[1] = "00";
            times[2] = "00";
            return times;
        } else {
            // Example: 125 gives minute 2 and second 5, so 00, 02, 05. 3725 gives minute 62, so
            // the hour branch yields 01, 02, 05.
            minute = (int) (time / 60);
            if (minute < 60) {
                second = (int) (time % 60);
                times[0] = "00";
                times[1] = unitFormat(minute);
                times[2] = unitFormat(second);
                return times;
            } else {
                hour = minute / 60;
                // From 360000 seconds (100 hours) on, the result is capped at 99, 59, 59.
                if (hour > 99) {
                    times[0] = "99";
                    times[1] = "59";
                    times[2] = "59";
                    return times;
                } else {
                    minute = minute % 60;
                    second = (int) (time - hour * 3600 - minute * 60);
                    times[0] = unitFormat(hour);
                    times[1] = unitFormat(minute);
                    times[2] = unitFormat(second);
                    return times;
                }
            }
        }
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 with a leading zero; other values print as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}

/*
 * Orders meeting rooms by current user count, largest first, for use when sorting room lists.
 * Rooms with equal counts compare as 0, so a stable sort keeps their input order.
 */
package com.drabefen.fastmeetingcloud.model;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class RoomComparator implements Comparator<MeetingRoomInfo> {

    private final int COMPARE_BIGGER = 1;
    private final int COMPARE_EQUAL = 0;
    private final int COMPARE_SMALLER = -1;


    @Override
    public int compare(MeetingRoomInfo o1, MeetingRoomInfo o2) {
        // Descending order: counts 5 and 3 give -1, so the room with 5 users sorts first.
        if (o1.getCurUserCount() > o2.getCurUserCount()) {
            return -1;
        }
        if (o1.getCurUserCount() < o2.getCurUserCount()) {
            return 1;
        }
        if (o1.getCurUserCount() == o2.getCurUserCount()) {
        }
        return 0;
    }

    /**
     * Uses Chinese collation when both first characters are at or above 255, otherwise US
     * collation. Ties return COMPARE_BIGGER, so this never reports equality. An empty string fails
     * at charAt(0).
     */
    private int compare(String str1, String str2) {

        char char1 = str1.charAt(0);
        char char2 = str2.charAt(0);

        if (char1 >= 255 && char2 >= 255) {
            Collator instance = Collator.getInstance(Locale.CHINESE);
            int compare = instance.compare(str1, str2);

            if (compare < 0) {
                return COMPARE_SMALLER;
            } else {
                return COMPARE_BIGGER;
            }
        } else {
            Collator instance = Collator.getInstance(Locale.US);
            int compare = instance.compare(str1, str2);

            if (compare < 0) {
                return COMPARE_SMALLER;
            } else {
                return COMPARE_BIGGER;
            }
        }
    }
}

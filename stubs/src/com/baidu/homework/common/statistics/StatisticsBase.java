/*
 * Stand-in for the maker's statistics class StatisticsBase (not served by any registry): writes each
 * event, with its key-value pairs, to the log under the tag "Statistics". No analytics service.
 */
package com.baidu.homework.common.statistics;

import android.util.Log;

public final class StatisticsBase {
    private static final String TAG = "Statistics";

    private StatisticsBase() {
    }

    /** args are key-value pairs, logged as "eventId key=value key=value". */
    public static void onEvent(String eventId, String... args) {
        StringBuilder line = new StringBuilder(eventId);
        for (int i = 0; i + 1 < args.length; i += 2) {
            line.append(' ').append(args[i]).append('=').append(args[i + 1]);
        }
        Log.i(TAG, line.toString());
    }
}

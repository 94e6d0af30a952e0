/*
 * Stand-in for the maker's statistics class StatLogger (not served by any registry): hands events
 * to StatisticsBase.
 */
package com.baidu.homework.common.stat;

import com.baidu.homework.common.statistics.StatisticsBase;

public final class StatLogger {
    private StatLogger() {
    }

    public static void log(String eventId, String... args) {
        StatisticsBase.onEvent(eventId, args);
    }
}

/*
 * Stand-in for the maker's statistics class stat.Statistics (not served by any registry): hands
 * events to StatisticsBase.
 */
package com.baidu.homework.common.stat;

import com.baidu.homework.common.statistics.StatisticsBase;

public final class Statistics {
    private Statistics() {
    }

    public static void onEvent(String eventId, String... args) {
        StatisticsBase.onEvent(eventId, args);
    }
}

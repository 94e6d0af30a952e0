/*
 * Sends analytics events to StatisticsBase, with optional key-value strings passed on as one flat
 * array.
 */
package com.dradenor.lite.logging;

import com.baidu.homework.common.statistics.StatisticsBase;

import java.util.Arrays;

public final class LogHelper {
    public static final void logEvent(String eventId, String... args) {
        // args are key-value pairs, so their count must be even
        if (args.length % 2 > 0) {
            // An odd count, such as three strings, fails here before anything is sent.
            throw new RuntimeException("args len " + args.length + " is not even number");
        } else if (args.length == 0) {
            StatisticsBase.onEvent(eventId);
        } else {
            StatisticsBase.onEvent(eventId, Arrays.copyOf(args, args.length));
        }
    }
}

/*
 * Stand-in for the passport SDK enum Sex (not served by any registry): the user's sex; the
 * ordinal (0, 1, 2) is what a request sends.
 */
package com.baidu.sapi2.social.config;

public enum Sex {
    UNKNOWN,
    MALE,
    FEMALE
}

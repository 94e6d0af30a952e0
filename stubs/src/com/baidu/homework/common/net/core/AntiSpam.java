/*
 * Stand-in for the maker's networking library class AntiSpam (not served by any registry): the
 * real one resets a native request signature; requests here carry none, so reinit does nothing.
 */
package com.baidu.homework.common.net.core;

public final class AntiSpam {
    private AntiSpam() {
    }

    public static void reinit() {
    }
}

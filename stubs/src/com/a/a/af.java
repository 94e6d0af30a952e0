/*
 * Stand-in for the download library's error class (obfuscated name af, not served by any
 * registry): the failure a download listener receives, wrapping its cause.
 */
package com.a.a;

public class af extends Exception {
    public af(Throwable cause) {
        super(cause);
    }
}

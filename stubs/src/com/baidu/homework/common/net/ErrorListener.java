/*
 * Stand-in for the maker's networking library class ErrorListener (not served by any registry):
 * receives a failed request's NetError on the main thread; the default does nothing.
 */
package com.baidu.homework.common.net;

public class ErrorListener {
    public void onErrorResponse(NetError error) {
    }
}

/*
 * Stand-in for the maker's networking library class ResponseListener (not served by any
 * registry): receives the parsed `data` of a response on the main thread.
 */
package com.baidu.homework.common.net;

public abstract class ResponseListener<T> {
    public abstract void onResponse(T response);
}

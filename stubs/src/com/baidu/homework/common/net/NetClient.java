/*
 * Stand-in for the maker's networking library class NetClient (not served by any registry): the
 * same request call as Net.request.
 */
package com.baidu.homework.common.net;

import android.content.Context;

import com.baidu.homework.common.net.core.NetRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;

public final class NetClient {
    private NetClient() {
    }

    public static <T> NetRequest<T> request(Context context, InputBase input, ResponseListener<T> listener,
            ErrorListener errorListener) {
        return Net.request(context, input, listener, errorListener);
    }
}

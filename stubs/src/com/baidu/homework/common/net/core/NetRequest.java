/*
 * Stand-in for the maker's networking library class NetRequest (not served by any registry): the
 * handle Net returns for one request; cancel() stops its answer from being delivered.
 */
package com.baidu.homework.common.net.core;

import android.content.Context;

public class NetRequest<T> {
    private final Context context;
    private volatile boolean canceled;

    public NetRequest(Context context) {
        this.context = context;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Context getContext() {
        return context;
    }
}

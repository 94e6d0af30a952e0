/*
 * Stand-in for the maker's networking library class InputBase (not served by any registry): a
 * request description, with the response class, the path under the host, the method and the
 * parameters Net posts. The app's own InputBase extends it.
 */
package com.baidu.homework.common.net.model.v1.common;

import java.util.Map;

public abstract class InputBase {
    public Class<?> __aClass;
    public String __url;
    public int __method;

    public abstract Map<String, Object> getParams();
}

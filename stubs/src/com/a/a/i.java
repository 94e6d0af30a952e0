/*
 * Stand-in for the download library's listener class (obfuscated name i, not served by any
 * registry): FileDownloader calls onResponse with the downloaded File, or a(af) on failure.
 */
package com.a.a;

import java.io.File;

public abstract class i {
    public void a(af error) {
    }

    public abstract void a(File file);

    public abstract void onResponse(Object response);
}

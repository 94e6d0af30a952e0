/*
 * Stand-in for the maker's framework class FileNameUtil (not served by any registry): a file name
 * for a URL, the MD5 hex of the URL.
 */
package com.baidu.homework.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileNameUtil {
    private FileNameUtil() {
    }

    public static String toFileName(String url) {
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(Charset.forName("UTF-8")))) {
                name.append(String.format("%02x", b & 0xff));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return name.toString();
    }
}

/*
 * Treats null and the zero-length string as empty; a string of spaces counts as not empty.
 */
package com.zenviro.qfllq.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}

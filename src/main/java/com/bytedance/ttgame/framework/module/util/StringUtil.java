/*
 * Treats null and the zero-length string alike; text of only whitespace counts as non-empty.
 */
package com.bytedance.ttgame.framework.module.util;

public final class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

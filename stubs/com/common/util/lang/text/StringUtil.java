// Plain stand-in for the common utility library, which is not served here: only what the project calls.
package com.common.util.lang.text;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

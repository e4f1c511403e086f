/*
 * Counts null, empty and trim-only strings as blank. Only characters trim removes (code points up
 * to space) count, so a no-break space is not blank.
 */
package cz.garrolix.android.mobile.core.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmptyOrBlank(String string) {
        return string == null || string.trim().isEmpty();
    }
}

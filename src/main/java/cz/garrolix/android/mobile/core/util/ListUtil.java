/*
 * Treats a null collection the same as an empty one.
 */
package cz.garrolix.android.mobile.core.util;

import java.util.Collection;

public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

/*
 * Calls `action` on every element without stopping early and returns whether any call returned
 * true.
 */
@file:JvmName("TouchListenersKt")

package cz.garrolix.android.ui

inline fun <T> Iterable<T>.forEachAny(action: (T) -> Boolean): Boolean {
    var hasAny = false

    for (element in this) {
        val out = action(element)
        if (out) {
            hasAny = true
        }
    }

    return hasAny
}

package cz.garrolix.android.common.extensions

import java.util.TreeSet

/**
 * First match in the map's iteration order; null means no match or a null value.
 */
inline fun <K, V> Map<K, V>.findValueByKey(keyPredicate: (K) -> Boolean): V? {
    for ((key, value) in this) {
        if (keyPredicate(key)) {
            return value
        }
    }
    return null
}

inline fun <K, V> Map<K, V>.findKeyByValue(valuePredicate: (V) -> Boolean): K? {
    for ((key, value) in this) {
        if (valuePredicate(value)) {
            return key
        }
    }
    return null
}

/**
 * Return a count of previous items for this item
 * [1, 2, 3, 4] contains 3 => { 1, 2 } => 2
 * [1, 2, 3, 4] contains 1 => {} => 0
 * [1, 2, 3, 4] contains 4 => { 1, 2, 3 } => 3
 * @return Count of previous items
 */
fun <T> TreeSet<T>.previousItemsCount(currentItem: T): Int {
    var count = 0
    // lower() is strictly less, so currentItem is never counted and need not be in the set.
    var previous = this.lower(currentItem)
    while (previous != null) {
        count++
        previous = this.lower(previous)
    }
    return count
}

/**
 * Return a count of next items for this item
 * [1, 2, 3, 4] contains 3 => { 4 } => 1
 * [1, 2, 3, 4] contains 1 => { 2, 3, 4 } => 3
 * [1, 2, 3, 4] contains 4 => {} => 0
 * @return Count of next items
 */
fun <T> TreeSet<T>.nextItemsCount(currentItem: T): Int {
    var count = 0
    var next = this.higher(currentItem)
    while (next != null) {
        count++
        next = this.higher(next)
    }
    return count
}

/**
 * Get an item at given offset from start
 * @return Requested item
 */
fun <T> TreeSet<T>.getItemAt(offset: Int): T {
    // Linear walk in sorted order; a negative offset or one at or past size falls through to the
    // throw.
    for ((index, item) in this.withIndex()) {
        if (index == offset) {
            return item
        }
    }
    throw IndexOutOfBoundsException("Trying to get $offset within 0-$size")
}

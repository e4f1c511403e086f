/*
 * Pairs an optional title with items; subclasses may override order, default 0.
 */
package cz.garrolix.android.components

open class SectionRow<T>(val title: String?, val items: Collection<T>) {
    open val order = 0
}

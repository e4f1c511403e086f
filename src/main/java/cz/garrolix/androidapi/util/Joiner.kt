/*
 * Joins the string forms of any items with a fixed separator; instances come only from Joiner.on.
 */
package cz.garrolix.androidapi.util

class Joiner private constructor(private val separator: String) {

    fun join(parts: Iterable<*>) = parts.joinToString(separator)

    companion object {
        @JvmStatic
        fun on(separator: String) = Joiner(separator)
    }
}

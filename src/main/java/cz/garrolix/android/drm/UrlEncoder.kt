/*
 * A Kotlin fun interface, so a String-to-String lambda converts to it and is called as
 * encoder(text).
 */
package cz.garrolix.android.drm

fun interface UrlEncoder {
    operator fun invoke(argument: String): String
}

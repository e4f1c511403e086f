/*
 * Single-method String-to-String transform, called with function syntax through operator invoke.
 */
package cz.garrolix.android.drm

fun interface Base64Encoder {
    operator fun invoke(argument: String): String
}

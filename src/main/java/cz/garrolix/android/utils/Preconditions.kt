/*
 * checkArgument throws IllegalArgumentException with the given message when the expression is
 * false; checkNotNull returns the value or throws a NullPointerException with no message.
 */
package cz.garrolix.android.utils

object Preconditions {

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()
}

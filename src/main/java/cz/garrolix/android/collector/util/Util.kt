/*
 * Lowercases an enum constant's name using the root locale, for example LIVE becomes "live"; null
 * stays null.
 */
package cz.garrolix.android.collector.util

import java.util.Locale

object Util {

    fun changeToLowerString(value: Enum<*>?): String? = value?.name?.lowercase(Locale.ROOT)
}

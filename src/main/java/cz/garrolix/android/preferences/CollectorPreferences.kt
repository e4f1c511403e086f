/*
 * Stores a crash flag and a crash message in the app's default `SharedPreferences`, exposed as two
 * read-write properties. Each setter writes with `apply()`, so the value is visible in memory at
 * once and saved to disk in the background.
 */
package cz.garrolix.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Inject

class CollectorPreferences @Inject constructor(context: Context) {

    companion object {
        private const val MESSAGE = "message"
        private const val CRASH = "crash"
    }

    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    var crashMessage: String?
        get() = mPreferences.getString(MESSAGE, null)
        set(message) {
            val editor = mPreferences.edit()
            editor.putString(MESSAGE, message)
            editor.apply()
        }

    var isCrash: Boolean
        get() = mPreferences.getBoolean(CRASH, false)
        set(value) {
            val editor = mPreferences.edit()
            editor.putBoolean(CRASH, value)
            editor.apply()
        }
}

/*
 * Derives a device identifier by hashing the Android ID, build serial, hardware name, a random
 * UUID kept in default shared preferences and a constant, then caches the 40-character hex SHA-1
 * on the instance. The stored UUID is reused on later calls, so the hashed input repeats between
 * reads.
 */
package cz.garrolix.android.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.inject.Inject

/**
 * Handles various app security related functions
 */
open class Security
@Inject
constructor(private val context: Context) {

    // Null until uuid is first read; afterwards every read returns it.
    private var cachedUuid : String? = null

    /** Gets and possibly creates device uuid
     * @return 40 char uuid string
     */
    val uuid : String
        @SuppressLint("HardwareIds")
        get() {
            cachedUuid?.run {
                return this
            }

            // the android id is sometimes "null" (null object, not String)
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: ""
            // Missing values become empty strings so the colon-joined input keeps its shape.
            val serial = Build.SERIAL ?: ""
            val hardware = Build.HARDWARE ?: ""
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            var recentRandomUuid = sharedPreferences.getString("id", null)

            // The first read creates and persists the random part; apply writes it asynchronously.
            if (recentRandomUuid == null) {
                recentRandomUuid = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("id", recentRandomUuid).apply()
            }

            cachedUuid = sha1Hex(androidId + ":" + serial + ":" + hardware + ":" + recentRandomUuid + ":" + SECRET)
            return cachedUuid!!
        }

    private fun sha1Hex(str: String): String {
        return try {
            MessageDigest.getInstance("SHA1").run {
                update(str.toByteArray())
                // Each byte becomes two lowercase hex digits, so the 20-byte digest yields 40
                // characters.
                digest().toHexString()
            }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("SHA1 not supported")
        }

    }

    // Extension method
    private fun ByteArray.toHexString() = fold("") { str, byte -> str + "%02x".format(byte) }

    companion object {
        private const val SECRET = "SALT_PLACEHOLDER"
    }
}

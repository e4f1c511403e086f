package cz.garrolix.android.preferences

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pairing credentials of this device, in a file of their own so that clearing them on logout
 * leaves the app settings alone.
 */
@Singleton
class AccountPreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getDeviceId(): String? = preferences.getString(DEVICE_ID, null)

    fun getGeneratedPassword(): String? = preferences.getString(GENERATED_PASSWORD, null)

    fun save(deviceId: String, generatedPassword: String) {
        preferences.edit().putString(DEVICE_ID, deviceId).putString(GENERATED_PASSWORD, generatedPassword).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val FILE_NAME = "account"
        private const val DEVICE_ID = "device_id"
        private const val GENERATED_PASSWORD = "generated_password"
    }
}

/*
 * Checks the SharedPreferences-backed settings classes under Robolectric. The tests cover the
 * defaults of a fresh install, an API_URL stored in the default preferences taking the place of
 * the built-in URL, and clearing the account file while app settings such as never-rate stay.
 */
package cz.garrolix.android.preferences

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val appPreferences = AppPreferences(context, "mobile_data_warnings", "h265_enabled", "screen_orientation")

    @Test
    fun freshInstallDefaults() {
        assertEquals("https://api.tvservice.example/", appPreferences.apiUrl)
        assertTrue(appPreferences.isMobileDataWarnings)
        assertTrue(appPreferences.isPipEnabled)
        assertEquals(10, appPreferences.mobileDataStreamQuality)
        assertEquals(40, appPreferences.wifiStreamQuality)
        assertEquals(60, PreferenceUtil2(defaultPreferences).debugCollectorReportPeriodS)
    }

    @Test
    fun storedApiUrlReplacesTheDefault() {
        // commit() writes at once, so the next read already sees the stored URL.
        defaultPreferences.edit().putString("API_URL", "http://127.0.0.1:8080/").commit()

        assertEquals("http://127.0.0.1:8080/", appPreferences.apiUrl)
    }

    @Test
    fun clearingTheAccountKeepsAppSettings() {
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit()
                .putString("device_id", "device-1").putString("generated_password", "secret").commit()
        appPreferences.setNeverRate(true)

        val accountPreferences = AccountPreferences(context)
        assertEquals("device-1", accountPreferences.getDeviceId())
        accountPreferences.clear()

        assertNull(accountPreferences.getDeviceId())
        assertNull(accountPreferences.getGeneratedPassword())
        // The never-rate flag survives, so clear() empties only the account values.
        assertTrue(appPreferences.isNeverRate)
    }
}

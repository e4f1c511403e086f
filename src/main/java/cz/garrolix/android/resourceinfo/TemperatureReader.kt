package cz.garrolix.android.resourceinfo

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the device temperature from the first thermal zone.
 */
@Singleton
class TemperatureReader @Inject constructor() {

    /**
     * Degrees Celsius, or null when the device does not expose it. The file holds millidegrees.
     */
    val temperature: Float?
        get() = try {
            File("/sys/class/thermal/thermal_zone0/temp").readText().trim().toFloat() / 1000
        } catch (e: Exception) {
            null
        }
}

/*
 * Samples device health at intervals and hands each snapshot to DeviceReporter for sending to the
 * collector. startDeviceStatusReporting schedules getDeviceStatus on ScheduledTask, and
 * stopDeviceStatusReporting cancels that task. Each snapshot holds the connection type, a Wi-Fi
 * level from 0 to 99, memory figures and uptime in seconds. CPU percentage and temperature are
 * added only when their flags are set. The flags are read on every run, so a change shows up on
 * the next tick, while reportInterval is read only once, when scheduling starts.
 */
package cz.garrolix.android.collector.util

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import cz.garrolix.android.collector.model.flowType.DeviceStatus
import cz.garrolix.android.collector.reporter.DeviceReporter
import cz.garrolix.android.resourceinfo.CpuInfoUnavailableException
import cz.garrolix.android.resourceinfo.CpuUsageTracker
import cz.garrolix.android.resourceinfo.TemperatureReader
import cz.garrolix.android.utils.ScheduledTask
import javax.inject.Inject
import timber.log.Timber

class DeviceReportSensor @Inject constructor(
        private val connectivityManager: ConnectivityManager,
        private val wifiManager: WifiManager,
        private val activityManager: ActivityManager,
        private val scheduledTask: ScheduledTask,
        private val cpuUsageTracker: CpuUsageTracker,
        private val temperatureReader: TemperatureReader,
        private val deviceReport: DeviceReporter) {


    /**
     * Enable CPU usage reporting
     */
    var includeCpuUsage: Boolean = false

    /**
     * Enable temperature reporting
     */
    var includeTemperature: Boolean = false

    /**
     * Interval of collecting the status
     */
    var reportInterval: Long = 1000 * 60

    /**
     * The first report runs with no delay, and later ones follow every reportInterval
     * milliseconds; setting reportInterval after this call has no effect until reporting is
     * started again.
     */
    fun startDeviceStatusReporting() {
        scheduledTask.runDelayedRepeating(0, reportInterval, Runnable { deviceReport.sendToCollector(getDeviceStatus()) })
    }

    /**
     * Cancels whatever task the shared ScheduledTask holds, which is the repeating report started
     * above.
     */
    fun stopDeviceStatusReporting() {
        scheduledTask.cancel()
    }

    private fun getDeviceStatus(): DeviceStatus {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val connectionType = deviceReport.getConnectionType(connectivityManager.activeNetworkInfo).toString().toLowerCase()
        val wifiSignalStrength = getWifiLevel(wifiManager.connectionInfo)
        val availableMemory = memoryInfo.availMem
        val totalMemory = memoryInfo.totalMem
        // Uptime since boot in whole seconds, not counting deep sleep; 125400 ms becomes 125.
        val timestamp = SystemClock.uptimeMillis() / 1000

        var cpuUsage: String? = null
        if (includeCpuUsage) {
            try {
                val cpuInfo = cpuUsageTracker.cpuUsageInfo
                cpuUsage = cpuInfo.totalCpuPercentage.toString()
            } catch (e: CpuInfoUnavailableException) {
                Timber.e("Cpu unavailable")
            }
        }
        val temperature = if (includeTemperature) temperatureReader.temperature else null

        val message = String.format("#device status connectionType %s wifiSignal %s totalMemory %d freeMemory %d cpuUsage %s temperature %s",
                connectionType, wifiSignalStrength, totalMemory, availableMemory, cpuUsage, temperature)
        Timber.d(message)

        // The seventh argument is always null here.
        return DeviceStatus(connectionType, wifiSignalStrength, timestamp, totalMemory, availableMemory, cpuUsage, null, temperature)
    }

    /**
     * calculateSignalLevel with 100 levels maps the RSSI into the range 0 to 99, and the result is
     * turned into a Float.
     */
    private fun getWifiLevel(wifiInfo: WifiInfo) =
            WifiManager.calculateSignalLevel(wifiInfo.rssi, 100).toFloat()
}

package cz.garrolix.android.resourceinfo

import javax.inject.Inject

data class CpuUsageInfo(val totalCpuPercentage: Float)

/**
 * CPU usage since the previous reading; the first reading covers the time since boot.
 */
class CpuUsageTracker @Inject constructor(private val cpuUsageReader: CpuUsageReader) {

    private var lastTotal = 0L
    private var lastIdle = 0L

    val cpuUsageInfo: CpuUsageInfo
        @Throws(CpuInfoUnavailableException::class)
        @Synchronized get() {
            val times = cpuUsageReader.readCpuTimes()
            val total = times.sum()
            // idle and iowait
            val idle = times[3] + times.getOrElse(4) { 0L }
            val totalDelta = total - lastTotal
            val busyDelta = totalDelta - (idle - lastIdle)
            lastTotal = total
            lastIdle = idle
            return CpuUsageInfo(if (totalDelta > 0) busyDelta * 100f / totalDelta else 0f)
        }
}

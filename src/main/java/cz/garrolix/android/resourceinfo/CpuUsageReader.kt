package cz.garrolix.android.resourceinfo

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the total CPU times from /proc/stat.
 */
@Singleton
class CpuUsageReader @Inject constructor() {

    /**
     * The clock ticks of the "cpu" line: user, nice, system, idle, iowait, irq, softirq...
     */
    @Throws(CpuInfoUnavailableException::class)
    fun readCpuTimes(): List<Long> = try {
        File("/proc/stat").useLines { lines -> lines.first { it.startsWith("cpu ") } }
                .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
    } catch (e: Exception) {
        throw CpuInfoUnavailableException(e)
    }
}

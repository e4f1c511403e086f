/*
 * Formats CPU and memory figures as text. Locale.US keeps a dot as the decimal separator whatever
 * the device language is.
 */
package cz.garrolix.android.util

import android.app.ActivityManager
import cz.garrolix.android.resourceinfo.CpuUsageInfo
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Texts of the debug overlay showing CPU and memory use.
 */
@Singleton
class HwResourcesInfoFormatter @Inject constructor() {

    fun formatCpuInfo(cpuUsageInfo: CpuUsageInfo): String =
            String.format(Locale.US, "CPU %.1f %%", cpuUsageInfo.totalCpuPercentage)

    fun formatMemoryInfo(memoryInfo: ActivityManager.MemoryInfo, details: Boolean): String {
        // Values are bytes divided by MB with integer division. For example, totalMem 4 GiB and
        // availMem 1.5 GiB give "RAM 2560 / 4096 MB".
        val used = memoryInfo.totalMem - memoryInfo.availMem
        val text = "RAM ${used / MB} / ${memoryInfo.totalMem / MB} MB"
        if (!details) {
            return text
        }
        return "$text\navailable ${memoryInfo.availMem / MB} MB, threshold ${memoryInfo.threshold / MB} MB, low ${memoryInfo.lowMemory}"
    }

    companion object {
        private const val MB = 1024 * 1024
    }
}

/*
 * Fills a new MemoryInfo through the ActivityManager and counts cores through the Java runtime.
 */
package cz.garrolix.android.resourceinfo

import android.app.ActivityManager

class HwInfo(private val activityManager: ActivityManager) {

    fun getMemoryInfo() = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }

    fun getCpuCoreCount() = Runtime.getRuntime().availableProcessors()
}

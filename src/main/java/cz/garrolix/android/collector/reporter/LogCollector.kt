/*
 * Sends log entries at error, warning or fatal level, plus an app info record, to the collector.
 * Each log entry carries the version and flavor stored by init. init must run first, because all
 * three fields are lateinit.
 */
package cz.garrolix.android.collector.reporter

import android.util.Log
import cz.garrolix.android.collector.CollectorApi

/**
 * Sends log lines and app info to the collector, tagged with the app version and flavor.
 */
object LogCollector {

    private lateinit var collectorApi: CollectorApi
    private lateinit var versionName: String
    private lateinit var flavor: String

    @JvmStatic
    fun init(collectorApi: CollectorApi, versionName: String, flavor: String) {
        this.collectorApi = collectorApi
        this.versionName = versionName
        this.flavor = flavor
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable?) = log("error", message, throwable)

    @JvmStatic
    fun w(message: String, throwable: Throwable?) = log("warning", message, throwable)

    /**
     * Fatal: the app is going down, so everything queued is sent at once.
     */
    @JvmStatic
    fun f(message: String, throwable: Throwable) {
        log("fatal", message, throwable)
        sendAllMessage()
    }

    @JvmStatic
    fun sendAppInfo(osRelease: String, model: String, deviceId: String?, flavor: String) {
        collectorApi.send("appInfo", mapOf("version" to versionName, "flavor" to flavor,
            "osRelease" to osRelease, "model" to model, "deviceId" to deviceId))
    }

    @JvmStatic
    fun sendAllMessage() = collectorApi.sendAll()

    /**
     * stackTrace is null when no throwable is given, and otherwise holds the text from
     * Log.getStackTraceString.
     */
    private fun log(level: String, message: String, throwable: Throwable?) {
        collectorApi.send("log", mapOf("level" to level, "message" to message,
            "stackTrace" to throwable?.let(Log::getStackTraceString), "version" to versionName, "flavor" to flavor))
    }
}

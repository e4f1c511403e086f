/*
 * Keeps a bounded, lock-guarded log of timestamped actions and sends a given message to the
 * collector. init must run before sendReport because collectorApi is lateinit, but add and
 * getMessage work without it.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi

/**
 * Keeps the last [MAX_ENTRIES] user actions, so a crash report can tell what led to it.
 */
object DebugReporter {

    private const val MAX_ENTRIES = 100

    private lateinit var collectorApi: CollectorApi
    private val entries = ArrayDeque<String>()

    @JvmStatic
    fun init(collectorApi: CollectorApi) {
        this.collectorApi = collectorApi
    }

    @JvmStatic
    fun add(action: String, argument: HashMap<String, String>) {
        synchronized(entries) {
            // When the log is full, the oldest entry is removed first, so the 101st add evicts the
            // first entry and the size stays at 100.
            if (entries.size == MAX_ENTRIES) entries.removeFirst()
            // Each entry is the time in epoch ms, the action, then the map's toString, for example
            // "123 play {id=5}".
            entries.addLast("${System.currentTimeMillis()} $action $argument")
        }
    }

    @JvmStatic
    fun getMessage(): String = synchronized(entries) { entries.joinToString("\n") }

    @JvmStatic
    fun sendReport(message: String?) {
        collectorApi.send("debug", mapOf("message" to message))
        collectorApi.sendAll()
    }
}

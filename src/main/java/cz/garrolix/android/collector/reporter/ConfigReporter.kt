/*
 * Sends a map of configuration keys and their nullable values to the collector under the type
 * "config".
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import javax.inject.Inject

class ConfigReporter @Inject constructor(private val collectorApi: CollectorApi) {

    fun sendToCollector(config: Map<String, String?>) = collectorApi.send("config", config)
}

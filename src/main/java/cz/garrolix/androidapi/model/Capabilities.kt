package cz.garrolix.androidapi.model

import cz.garrolix.androidapi.ApiCalls

/**
 * Unique combination of values of [ApiCalls.Capability] enum.
 */
data class Capabilities(val capabilities: Set<ApiCalls.Capability>) {

    fun generateCacheKey(): String {
        // Sorting by ordinal makes equal sets give the same key, e.g. {2, 0} gives "0,2".
        return capabilities.sortedBy { it.ordinal }.joinToString(",") { it.ordinal.toString() }
    }
}

/*
 * Pairs a heartbeat URL with its interval; the heartbeatInfo extension creates one only for
 * intervals above zero.
 */
package cz.garrolix.android.drm

internal data class HeartbeatInfo(
        val heartbeatUrl: String,
        val heartbeatInterval: Int
)

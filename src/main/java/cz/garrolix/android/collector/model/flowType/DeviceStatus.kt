package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

/**
 * Device status snapshot; [timestamp] is in seconds since boot and [wifiSignalStrength] from 0 to 99.
 */
@JsonClass(generateAdapter = true)
data class DeviceStatus(
    val connectionType: String,
    val wifiSignalStrength: Float,
    val timestamp: Long,
    val totalMemory: Long,
    val availableMemory: Long,
    val cpuUsage: String?,
    val btRemotePaired: Boolean?,
    val temperature: Float?
)

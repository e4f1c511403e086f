package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

/**
 * Credentials of a paired device; password is the generated device password.
 */
@JsonClass(generateAdapter = true)
data class DevicePairing(
    val deviceId: String,
    val password: String
)

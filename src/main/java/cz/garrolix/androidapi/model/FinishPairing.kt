/*
 * Pair of required strings, deviceId and password, with a generated Moshi adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishPairing(
    val deviceId: String,
    val password: String
)

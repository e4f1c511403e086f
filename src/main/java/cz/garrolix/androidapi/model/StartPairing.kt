/*
 * Four required values, deviceId, password, pairingPin and expireTime; none is nullable or has a
 * default.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class StartPairing(
    val deviceId: String,
    val password: String,
    val pairingPin: String,
    val expireTime: DateTime
)

/*
 * Five optional strings for DRM registration, each defaulting to null when not supplied.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterForDrm(
    val drmSystem: String? = null,
    val drmSecret: String? = null,
    val clientKey: String? = null,
    val clientKeyHash: String? = null,
    val registerUrl: String? = null
)

/*
 * User registration data whose four fields all have defaults: false, 0, and null for activeTime
 * and devicePairing.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class RegisterUser(
    val isActivationEmailSent: Boolean = false,
    val userActive: Int = 0,
    val activeTime: DateTime? = null,
    val devicePairing: DevicePairing? = null
)

/*
 * Both fields default to null when not supplied. State maps the lowercase JSON names waiting,
 * paired and expired to its constants.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class PairingState(
    val state: State? = null,
    val expires: DateTime? = null
) {
    enum class State {
        @Json(name = "waiting")
        WAITING,

        @Json(name = "paired")
        PAIRED,

        @Json(name = "expired")
        EXPIRED
    }
}

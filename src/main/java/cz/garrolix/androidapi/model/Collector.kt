package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.AsBoolean
import kotlinx.parcelize.Parcelize

/**
 * Where and as whom the app sends its collector reports.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Collector(
    @Json(name = "enabled") @AsBoolean val isEnabled: Boolean,
    val httpEndpoint: String?,
    val httpsEndpoint: String?,
    val app: String?,
    val clientId: String?,
    val secret: String?
) : Parcelable

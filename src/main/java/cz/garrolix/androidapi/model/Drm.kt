package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * DRM settings of the user; a client key hash means the device is registered.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Drm(
    val clientKeyHash: String?
) : Parcelable

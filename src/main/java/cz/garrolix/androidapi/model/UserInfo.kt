/*
 * User account data with optional partner, services and drm sections. Services groups six optional
 * per-service entries, three of them GenericService. Both classes are Parcelable and have
 * generated Moshi adapters.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserInfo(
    val partner: Partner?,
    val services: Services?,
    val drm: Drm?
) : Parcelable {

    /**
     * The services the user's subscription includes.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Services(
        val timeshift: GenericService?,
        val vod: GenericService?,
        val pvr: GenericService?,
        val records: Records?,
        val radio: Radio?,
        val collector: Collector?
    ) : Parcelable
}

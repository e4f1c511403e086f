/*
 * Parcelable genre mapped by Moshi; a missing name becomes an empty string.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IpGenre(
    override val id: String,
    override val name: String = ""
) : Genre, Parcelable

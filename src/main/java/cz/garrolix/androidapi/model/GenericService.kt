/*
 * Single nullable enabled flag, read through the AsBoolean qualifier and parcelable between
 * Android components.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.AsBoolean
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GenericService(
    @AsBoolean val enabled: Boolean?
) : Parcelable

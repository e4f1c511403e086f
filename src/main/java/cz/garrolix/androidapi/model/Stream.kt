/*
 * Carries one stream's URL, numeric quality, format and optional timedata URL; it is read from
 * JSON by its generated Moshi adapter and passed between Android components as a Parcelable, with
 * writeToParcel and createFromParcel using the same field order.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.FallbackEnum

@JsonClass(generateAdapter = true)
data class Stream(val url: String, val quality: Int, val format: Type, val timedataUrl: String? = null) : Parcelable {

    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "hls") HLS,
        UNKNOWN
    }

    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            // Fields are read in writeToParcel's order, and a null url or format name fails here;
            // valueOf throws for any stored name other than HLS or UNKNOWN.
            return Stream(parcel.readString()!!, parcel.readInt(), Type.valueOf(parcel.readString()!!), parcel.readString())
        }

        override fun newArray(size: Int): Array<Stream?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(url)
        dest.writeInt(quality)
        dest.writeString(format.name)
        dest.writeString(timedataUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

}

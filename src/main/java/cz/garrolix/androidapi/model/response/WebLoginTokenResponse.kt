/*
 * Holds a token and a URL string, parsed from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes token then url, and CREATOR reads them back in that same order,
 * so both sides must change together.
 */
package cz.garrolix.androidapi.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class WebLoginTokenResponse(

    val token: String,

    val url: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebLoginTokenResponse> = object : Parcelable.Creator<WebLoginTokenResponse> {
            // The !! holds because writeToParcel only ever writes the two non-null fields.
            override fun createFromParcel(source: Parcel): WebLoginTokenResponse = WebLoginTokenResponse(
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<WebLoginTokenResponse?> = arrayOfNulls(size)
        }
    }

}

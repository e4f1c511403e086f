/*
 * Holds one enabled flag that Moshi maps through RecordsJsonAdapter and that Android passes in a
 * Parcel as a single int.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Records(val isEnabled: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel treats any nonzero int as true, so both sides must agree on this single
        // int.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<Records> {

        override fun createFromParcel(parcel: Parcel): Records {
            return Records(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Records?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Records> = Creator()

    }

}

/*
 * Holds a creator's numeric id and name, which are turned into JSON by VodCreatorJsonAdapter and
 * written to a parcel as id, then name.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodCreator(
    val id: Int,
    val name: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VodCreator> {
        /**
         * Fields are read in the order writeToParcel wrote them, and a null name string in the
         * parcel throws.
         */
        override fun createFromParcel(parcel: Parcel) = VodCreator(
            parcel.readInt(),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<VodCreator>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodCreator> = Creator()
    }
}

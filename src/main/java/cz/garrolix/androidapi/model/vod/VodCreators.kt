/*
 * Holds optional director, actor and music credit lists, read from JSON and passed between Android
 * components as a Parcelable. A Parcel has no field names, so writeToParcel and the Creator must
 * keep the same order: director, actor, music.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodCreators(
    val director: List<VodCreator>? = null,
    val actor: List<VodCreator>? = null,
    val music: List<VodCreator>? = null
) : Parcelable {

    /**
     * A null list is written as -1 and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(director)
        parcel.writeTypedList(actor)
        parcel.writeTypedList(music)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VodCreators> {
        /**
         * Reads the lists in the order writeToParcel wrote them; swapping either side would put
         * actors under director.
         */
        override fun createFromParcel(parcel: Parcel) = VodCreators(
            parcel.createTypedArrayList(VodCreator.CREATOR),
            parcel.createTypedArrayList(VodCreator.CREATOR),
            parcel.createTypedArrayList(VodCreator.CREATOR)
        )
        override fun newArray(size: Int) = arrayOfNulls<VodCreators>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodCreators> = Creator()
    }
}

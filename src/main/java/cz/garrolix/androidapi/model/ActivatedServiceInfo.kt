/*
 * Models an activated service read from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order. The nullable Ints and the nested duration are each preceded by a 1/0 presence
 * flag. The strings and the string list rely on Parcel's own null encoding.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatedServiceInfo(
    val name: String?,
    val type: String?,
    val description: String?,
    val duration: ActivatedServiceInfoDuration?,
    val channelsCount: Int?,
    val channelIds: List<String>?,
    val pvr: Int?,
    val timeshift: Int?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(type)
        writeString(description)
        // A 1 flag means the duration's own fields follow. The reader checks this flag before
        // handing off to the duration's CREATOR.
        if (duration != null) {
            writeInt(1)
            duration.writeToParcel(this, 0)
        } else writeInt(0)
        // For example, channelsCount 5 is written as 1 then 5, while null is written as a single
        // 0, so the reader must not consume a value int after a 0.
        if (channelsCount != null) {
            writeInt(1)
            writeInt(channelsCount)
        } else writeInt(0)
        writeStringList(channelIds)
        if (pvr != null) {
            writeInt(1)
            writeInt(pvr)
        } else writeInt(0)
        if (timeshift != null) {
            writeInt(1)
            writeInt(timeshift)
        } else writeInt(0)
    }

    companion object CREATOR: Parcelable.Creator<ActivatedServiceInfo> {
        override fun createFromParcel(parcel: Parcel): ActivatedServiceInfo = with(parcel) {
            // The arguments are read in exactly the write order; moving a field on one side only
            // shifts every later field.
            ActivatedServiceInfo(
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) ActivatedServiceInfoDuration.CREATOR.createFromParcel(this) else null,
                if (readInt() != 0) readInt() else null,
                createStringArrayList(),
                if (readInt() != 0) readInt() else null,
                if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ActivatedServiceInfo?> = arrayOfNulls(size)
    }
}

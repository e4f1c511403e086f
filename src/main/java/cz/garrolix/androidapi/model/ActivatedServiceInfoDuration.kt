/*
 * Describes a service period as a cycle code and an interval count, with intervalType derived from
 * the cycle unless given explicitly. In parcel form the enum is stored by name and restored
 * directly, not recomputed from the cycle.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatedServiceInfoDuration(
    val cycle: String,
    val interval: Int,
    val intervalType: ActivatedServiceInfoDurationInterval = when (cycle) {
        "d" -> ActivatedServiceInfoDurationInterval.DAY
        "m" -> ActivatedServiceInfoDurationInterval.MONTH
        "y" -> ActivatedServiceInfoDurationInterval.YEAR
        else -> ActivatedServiceInfoDurationInterval.UNKNOWN
    }
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cycle)
        writeInt(interval)
        // The name written here is what valueOf in createFromParcel expects back.
        writeString(intervalType.name)
    }

    companion object CREATOR: Parcelable.Creator<ActivatedServiceInfoDuration> {
        override fun createFromParcel(parcel: Parcel): ActivatedServiceInfoDuration = with(parcel) {
            ActivatedServiceInfoDuration(
                readString()!!,
                readInt(),
                ActivatedServiceInfoDurationInterval.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ActivatedServiceInfoDuration?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable trailer data holding a VOD entry, an optional event and offsets. They are written and
 * read in the same order, so a parcel round trip restores all three.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEvent

class VodTrailerPlayableData(
        override val vodEntry: VodEntry,
        override var vodEvent: VodEvent?,
        override val offsets: PlayableOffsets = PlayableOffsets()
) : VodPlayableData(
        vodEntry,
        vodEvent
) {

    // Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vodEntry, flags)
        parcel.writeParcelable(vodEvent, flags)
        // Offsets are written with flags 0 whatever flags the caller passed.
        parcel.writeParcelable(offsets, 0)
    }

    class Creator : Parcelable.Creator<VodTrailerPlayableData> {
        override fun createFromParcel(source: Parcel): VodTrailerPlayableData {
            // The entry and the offsets must be present, since a null read makes the !! throw; the
            // event may be null.
            return VodTrailerPlayableData(
                    vodEntry = source.readParcelable(VodTrailerPlayableData::class.java.classLoader)!!,
                    vodEvent = source.readParcelable(VodTrailerPlayableData::class.java.classLoader),
                    offsets = source.readParcelable(PlayableOffsets::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<VodTrailerPlayableData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android parcel framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VodTrailerPlayableData> =
                Creator()
    }
}

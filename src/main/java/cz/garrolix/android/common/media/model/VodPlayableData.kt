/*
 * Holds a video-on-demand entry, its optional replaceable event and the playback offsets, so they
 * can travel in a Parcel. Subclasses may override the entry and the event.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEvent

open class VodPlayableData(
		open val vodEntry: VodEntry,
		open var vodEvent: VodEvent?,
		override val offsets: PlayableOffsets = PlayableOffsets()
) : PlayableParcelable() {

	override fun describeContents() = 0

	/**
	 * Writes entry, event and offsets in the order createFromParcel reads them. A null event is
	 * written as a null marker and read back as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(vodEntry, flags)
		parcel.writeParcelable(vodEvent, flags)
		// Offsets are written with zero flags rather than the caller's flags.
		parcel.writeParcelable(offsets, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VodPlayableData> = object : Parcelable.Creator<VodPlayableData> {
			// Always builds the base class, so a subclass instance comes back from the parcel as a
			// plain VodPlayableData.
			override fun createFromParcel(source: Parcel) = VodPlayableData(
					source.readParcelable(VodPlayableData::class.java.classLoader),
					source.readParcelable(VodPlayableData::class.java.classLoader),
					source.readParcelable(PlayableOffsets::class.java.classLoader)
			)

			override fun newArray(size: Int) = arrayOfNulls<VodPlayableData>(size)
		}
	}
}

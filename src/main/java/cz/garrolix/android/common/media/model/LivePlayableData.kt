/*
 * Holds a live item's channel and offsets and moves them through a Parcel.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.model.Channel

class LivePlayableData(
		override val channel: Channel,
		override val offsets: PlayableOffsets = PlayableOffsets()
): BroadcastPlayableData() {

	companion object {
		@JvmField
		val CREATOR = object: Parcelable.Creator<LivePlayableData> {
			// Reads in the order writeToParcel writes, channel then offsets; a missing value
			// throws through the non-null assertion.
			override fun createFromParcel(parcel: Parcel) = LivePlayableData(
					parcel.readParcelable<Channel>(LivePlayableData::class.java.classLoader)!!,
					parcel.readParcelable(PlayableOffsets::class.java.classLoader)!!
			)

			override fun newArray(size: Int): Array<LivePlayableData?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(channel, flags)
		parcel.writeParcelable(offsets, 0)
	}
}

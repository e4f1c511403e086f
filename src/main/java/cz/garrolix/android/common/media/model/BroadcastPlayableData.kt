/*
 * Parcelable base for broadcast data, requiring each to carry a channel.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.androidapi.model.Channel

sealed class BroadcastPlayableData: PlayableParcelable() {
	abstract val channel: Channel
}

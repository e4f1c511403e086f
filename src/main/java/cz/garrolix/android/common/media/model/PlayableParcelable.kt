/*
 * Sealed parcelable base for playable data; each subclass carries its PlayableOffsets.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcelable

sealed class PlayableParcelable : Parcelable {
    internal abstract val offsets: PlayableOffsets
}

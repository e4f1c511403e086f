/*
 * Holds the most recent Playback for the whole process; clear resets it to null.
 */
package cz.garrolix.android.mobile.core.containers

import cz.garrolix.android.common.media.model.Playback

object PlaybackInfoContainer {

    var lastPlayback: Playback? = null

    fun clear() {
        lastPlayback = null;
    }
}

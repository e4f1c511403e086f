/*
 * Supplies the current time and the program airing on a channel at a given live moment, or null if
 * none.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

import org.joda.time.DateTime

interface PlayableLiveDataProvider {
    val now: DateTime

    fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program?
}

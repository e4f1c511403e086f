/*
 * Supplies live playback data from the global ServerDataContainer: the program guide gives the
 * current program, and the server time info gives the current time.
 */
package cz.garrolix.android.media

import cz.garrolix.android.common.media.model.PlayableLiveDataProvider
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import javax.inject.Inject
import org.joda.time.DateTime

class PlayableLiveDataProviderImpl @Inject constructor() : PlayableLiveDataProvider {

    /**
     * The result depends only on the channel and the guide's current state, and may be null.
     */
    override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime): Program? {
        return ServerDataContainer.programGuide.getCurrentProgramOnChannel(channel)
    }

    /**
     * Read again on each access, so the value is never cached.
     */
    override val now: DateTime get() {
        return ServerDataContainer.timeInfo.now
    }
}

/*
 * Turns one playable kind into another by building a TsPlayable or LivePlayable from the source's
 * channel and passing it through the source's withClonedData. TsPlayable targets also need the
 * source's program, so those conversions return null when it is null; converting to LivePlayable
 * always returns a result. The injected usesTsOverrun flag, timeInfo and provider go into each new
 * playable.
 */
package cz.garrolix.android.common.media

import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.LivePlayableData
import cz.garrolix.android.common.media.model.PlayableLiveDataProvider
import cz.garrolix.android.common.media.model.PvrPlayable
import cz.garrolix.android.common.media.model.TsPlayable
import cz.garrolix.android.common.media.model.TsPlayableData
import cz.garrolix.android.common.time.TimeInfo

import javax.inject.Inject
import javax.inject.Named

/**
 * Converts between broadcast based playables.
 */
class PlayableConverter @Inject constructor(
    @Named("usesTsOverrun")
    private val usesTsOverrun: Boolean,
    private val timeInfo: TimeInfo,
    private val provider: PlayableLiveDataProvider
) {

    fun convertLivePlayableToTsPlayable(livePlayable: LivePlayable): TsPlayable? {
        // The return sits inside let, so the null fall-through below is reached only when there is
        // no program.
        livePlayable.program?.let {
            return livePlayable.withClonedData(TsPlayable(TsPlayableData(livePlayable.channel, it), usesTsOverrun, timeInfo))
        }
        return null
    }

    fun convertTsPlayableToLivePlayable(tsPlayable: TsPlayable): LivePlayable =
        tsPlayable.withClonedData(LivePlayable(LivePlayableData(tsPlayable.channel), provider, timeInfo))

    fun convertPvrPlayableToTsPlayable(pvrPlayable: PvrPlayable): TsPlayable? {
        pvrPlayable.program?.let {
            return pvrPlayable.withClonedData(TsPlayable(TsPlayableData(pvrPlayable.channel, it),usesTsOverrun, timeInfo))
        }
        return null
    }
}

/*
 * Lists the languages of one track type's groups. It reads the current mapping from
 * DefaultTrackSelector and finds the renderer through the player's renderer list. The list order
 * is the same as the subtitle index that ExoVideoControllerTrackSelector maps back, since both
 * keep only groups with support value 4 and a language.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import java.util.Locale

class ExoVideoControllerTrackInfo(
    private val simpleExoPlayer: SimpleExoPlayer,
    private val defaultTrackSelector: DefaultTrackSelector
) {

    /**
     * Returns an empty list while no mapping exists or no renderer has the type. Only format 0 of
     * each group is checked; for example, groups with languages en, null and cs give [en, cs].
     */
    fun getLocales(trackType: TrackType): List<Locale> {
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo
        mappedTrackInfo ?: return emptyList()

        val rendererIndex = getRendererIndex(trackType)
        rendererIndex ?: return emptyList()

        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        trackGroups ?: return emptyList()

        return (0 until trackGroups.length)
            .map { trackIndex ->
                mappedTrackInfo
                    .takeIf { it.getTrackSupport(rendererIndex, trackIndex, 0) == 4 }
                    ?.getTrackGroups(rendererIndex)
                    ?.get(trackIndex)
                    ?.getFormat(0)
                    ?.language
                    ?.let(::Locale)
            }
            .filterNotNull()
    }

    /**
     * Returns the index of the first renderer whose type equals trackType.type, or null when none
     * does.
     */
    private fun getRendererIndex(trackType: TrackType): Int? {
        (0 until simpleExoPlayer.rendererCount)
            .map { simpleExoPlayer.getRendererType(it) }
            .indexOfFirst { it == trackType.type }
            .takeIf { it != -1 }
            ?.let { return it }

        return null
    }

}

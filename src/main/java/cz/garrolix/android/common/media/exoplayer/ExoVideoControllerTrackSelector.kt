/*
 * Applies a track choice for one track type by rewriting the DefaultTrackSelector parameters. A
 * non-negative index sets a selection override on the first renderer of that type and enables it;
 * a negative index disables that renderer. Nothing changes while no mapped track info exists or no
 * renderer has the type.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class ExoVideoControllerTrackSelector(
    private val defaultTrackSelector: DefaultTrackSelector
) {

    fun selectTrack(trackType: TrackType, trackIndex: Int) {
        defaultTrackSelector.currentMappedTrackInfo
            ?.let { mappedTrackInfo ->
                val rendererIndex = (0 until mappedTrackInfo.rendererCount).firstOrNull { mappedTrackInfo.getRendererType(it) == trackType.type } ?: return

                if (trackIndex > -1) {
                    // Select track
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    // For subtitles, trackIndex counts only the groups getLocales would list:
                    // groups [no language, en, cs] with trackIndex 1 give group 2. An index past
                    // that filtered list falls back to the raw trackIndex. Other types use
                    // trackIndex as the group index directly.
                    val trackIndexInGroups = when (trackType) {
                        // Subtitle index counts only supported groups with a language
                        TrackType.SUBTITLE -> (0 until trackGroups.length)
                            .filter { groupIndex ->
                                mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, 0) == 4
                                        && trackGroups.get(groupIndex).getFormat(0).language != null
                            }
                            .getOrNull(trackIndex)
                            ?: trackIndex
                        else -> trackIndex
                    }

                    // Selects track 0 of the chosen group. The renderer is re-enabled in the same
                    // build, so an earlier disable does not hide the override.
                    DefaultTrackSelector.SelectionOverride(trackIndexInGroups, 0)
                        .let {
                            defaultTrackSelector.setParameters(
                                defaultTrackSelector
                                    .buildUponParameters()
                                    .setSelectionOverride(rendererIndex, trackGroups, it)
                                    .setRendererDisabled(rendererIndex, false)
                                    .build()
                            )
                        }
                    return
                } else {
                    // Disable track
                    defaultTrackSelector.setParameters(
                        defaultTrackSelector.buildUponParameters()
                            .setRendererDisabled(rendererIndex, true)
                            .build()
                    )
                }
            }
    }

}

/*
 * A subtitle choice: either an indexed track with a locale, or subtitles turned off.
 */
package cz.garrolix.android.common.media.tracks

import java.util.Locale

sealed class SubtitleTrack: Track() {
    class Enabled(
            val index: Int,
            val locale: Locale
    ) : SubtitleTrack()

    class Disabled : SubtitleTrack()
}

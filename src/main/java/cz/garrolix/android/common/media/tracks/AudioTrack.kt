/*
 * An audio track identified by its index and language locale.
 */
package cz.garrolix.android.common.media.tracks

import java.util.Locale

class AudioTrack(
        val index: Int,
        val locale: Locale
) : Track()

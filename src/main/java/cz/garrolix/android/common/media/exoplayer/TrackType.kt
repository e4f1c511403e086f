package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.C

/**
 * type is the ExoPlayer track type, as getRendererType() reports it.
 */
enum class TrackType(val type: Int) {
    AUDIO(C.TRACK_TYPE_AUDIO),
    SUBTITLE(C.TRACK_TYPE_TEXT)
}

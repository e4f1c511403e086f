package cz.garrolix.android.util

import android.media.MediaCrypto
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import cz.garrolix.android.videoinfo.VideoInfo
import javax.inject.Inject

/**
 * Texts of the debug video overlay. Every codec the playback creates (video, audio) adds a line
 * until [resetCodecInfo] starts a new playback.
 */
class VideoInfoFormatter @Inject constructor() {

    private val codecLines = mutableListOf<String>()

    fun formatVideoInfo(videoInfo: VideoInfo): String =
            "${videoInfo.width}x${videoInfo.height}, ${videoInfo.bitrate / 1000} kbps, buffer ${videoInfo.bufferRemainingSeconds} s"

    fun formatCodecInfo(codecName: String?, codecInfo: MediaCodecInfo?, crypto: MediaCrypto?): String {
        var line = "$codecName (${codecInfo?.mimeType})"
        if (codecInfo?.hardwareAccelerated == true) line += " HW"
        if (crypto != null) line += " DRM"
        codecLines += line
        return codecLines.joinToString("\n")
    }

    fun resetCodecInfo() {
        codecLines.clear()
    }
}

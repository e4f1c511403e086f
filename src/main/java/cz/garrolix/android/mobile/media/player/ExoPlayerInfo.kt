package cz.garrolix.android.mobile.media.player

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes

/**
 * ExoPlayer on this device: H.265 only when the device has an HEVC decoder.
 */
class ExoPlayerInfo : PlayerInfoProvider {
    override val playerCapabilities: PlayerCapabilities
        get() = PlayerCapabilities(
            h265 = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H265, false, false) != null,
            webVtt = true,
            adaptive = true
        )
}

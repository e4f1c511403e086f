package cz.garrolix.android.formatsupport

import android.media.MediaCodecInfo
import android.media.MediaCodecList

/**
 * Lists the device's codecs. With handleMediaCodecErrors a failing codec list gives no codecs
 * instead of the error.
 */
class MediaCodecListProvider(private val handleMediaCodecErrors: Boolean) {

    fun getCodecInfos(): List<MediaCodecInfo> = try {
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.asList()
    } catch (e: RuntimeException) {
        if (!handleMediaCodecErrors) throw e
        emptyList()
    }

    /**
     * True when a decoder of the type supports the profile at the level or above.
     */
    fun isDecoderSupported(mimeType: String, profile: Int, level: Int) = getCodecInfos()
            .filter { !it.isEncoder && it.supportedTypes.any { type -> type.equals(mimeType, ignoreCase = true) } }
            .flatMap { it.getCapabilitiesForType(mimeType).profileLevels.asList() }
            .any { it.profile == profile && it.level >= level }
}

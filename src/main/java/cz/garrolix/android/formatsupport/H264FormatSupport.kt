package cz.garrolix.android.formatsupport

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class H264FormatSupport @Inject constructor(private val mediaCodecListProvider: MediaCodecListProvider) {

    enum class Profile(val codecProfile: Int) {
        MAIN(CodecProfileLevel.AVCProfileMain)
    }

    fun isSupported(profile: Profile, level: Int) =
            mediaCodecListProvider.isDecoderSupported(MediaFormat.MIMETYPE_VIDEO_AVC, profile.codecProfile, level)
}

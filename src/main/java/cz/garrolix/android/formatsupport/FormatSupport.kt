package cz.garrolix.android.formatsupport

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the device decodes the video formats the app needs.
 */
@Singleton
class FormatSupport @Inject constructor(
        private val h264FormatSupport: H264FormatSupport,
        private val h265FormatSupport: H265FormatSupport
) {

    fun isH264Supported(profile: H264FormatSupport.Profile, level: Int) = h264FormatSupport.isSupported(profile, level)

    fun isH265Supported(profile: H265FormatSupport.Profile, level: Int) = h265FormatSupport.isSupported(profile, level)
}

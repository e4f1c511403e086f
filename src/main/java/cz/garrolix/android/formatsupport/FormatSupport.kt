package cz.garrolix.android.formatsupport

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the device decodes the video formats the app offers.
 */
@Singleton
class FormatSupport @Inject constructor(
        h264FormatSupport: H264FormatSupport,
        private val h265FormatSupport: H265FormatSupport
) {

    fun isH265Supported(profile: H265FormatSupport.Profile, level: Int) = h265FormatSupport.isSupported(profile, level)
}

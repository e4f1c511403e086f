/*
 * Holds an H.264 Profile enum with the single constant MAIN.
 */
package cz.garrolix.android.formatsupport

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class H264FormatSupport @Inject constructor(mediaCodecListProvider: MediaCodecListProvider) {

    enum class Profile {
        MAIN
    }
}

/*
 * Holds the newest VideoInfo. Each setter replaces it with a changed copy, so an object a reader
 * already took never changes under it, and clear sets every figure back to 0.
 */
package cz.garrolix.android.videoinfo

/**
 * Collects the latest video figures as they arrive.
 */
class LastVideoInfoContainer {

    var videoInfo = VideoInfo()
        private set

    fun clear() {
        videoInfo = VideoInfo()
    }

    fun setDimensions(width: Int, height: Int) {
        videoInfo = videoInfo.copy(width = width, height = height)
    }

    fun setBitrate(bitrate: Long) {
        videoInfo = videoInfo.copy(bitrate = bitrate)
    }

    fun setBufferRemainingSeconds(seconds: Int) {
        videoInfo = videoInfo.copy(bufferRemainingSeconds = seconds)
    }
}

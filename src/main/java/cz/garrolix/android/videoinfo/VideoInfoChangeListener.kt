/*
 * Callback that is handed a VideoInfo through onVideoInfoChange.
 */
package cz.garrolix.android.videoinfo

interface VideoInfoChangeListener {

    fun onVideoInfoChange(videoInfo: VideoInfo)
}

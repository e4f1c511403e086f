/*
 * Builds an AppWatch report from playback reporter enums, playback info and position data. Enums
 * pass through Util.changeToLowerString, and the report reason is turned into camel case by local
 * String extensions. Broadcast-only fields are taken from ReporterPlaybackInfo.Broadcast and are
 * null for any other kind. The class keeps no state between calls.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.model.flowType.AppWatch
import cz.garrolix.android.collector.util.Util
import java.util.Locale
import javax.inject.Inject

internal class AppWatchBuilder @Inject constructor() {
    fun createAppWatch(
        action: PlaybackReporter.Action?,
        mode: PlaybackReporter.Mode?,
        reason: PlaybackReporter.ReportReason?,
        playbackInfo: ReporterPlaybackInfo,
        duration: Long?,
        position: Long,
        audioTrack: String?
    ): AppWatch {
        val actionString = Util.changeToLowerString(action)
        val modeString = Util.changeToLowerString(mode)
        // A null reason becomes the text "null", since Kotlin's nullable toString returns that.
        // "USER_SEEK" splits into "USER" and "SEEK" and becomes "user" plus "Seek", giving
        // "userSeek".
        val reasonString = reason.toString().toCamelCase()
        val typeString = Util.changeToLowerString(playbackInfo.getType())
        // For Vod, the safe cast yields null, so both eventId and eventInitStartMs are null.
        val eventId: String? = (playbackInfo as? ReporterPlaybackInfo.Broadcast)?.eventId
        val eventInitStartMs: Long? = (playbackInfo as? ReporterPlaybackInfo.Broadcast)?.eventStartMs

        // contentId!! throws if the info has no content id. The arguments are positional, so their
        // order must match AppWatch's constructor.
        return AppWatch(
            actionString,
            modeString,
            duration,
            reasonString,
            typeString,
            playbackInfo.contentId!!,
            eventId,
            eventInitStartMs,
            position,
            audioTrack
        )
    }

    /**
     * Returns type of content from playbackInfo
     *
     * @return [ PlaybackReporter.Type]
     */
    private fun ReporterPlaybackInfo.getType(): PlaybackReporter.Type {
        // This when has no else branch, so a new ReporterPlaybackInfo subtype needs its own branch
        // here. Vod maps to VOD and Broadcast to CHANNEL.
        return when(this) {
            is ReporterPlaybackInfo.Vod -> PlaybackReporter.Type.VOD
            is ReporterPlaybackInfo.Broadcast -> PlaybackReporter.Type.CHANNEL
        }
    }


    /**
     * Empty segments from doubled underscores add nothing, so "A__B" gives "a" + "" + "B", which
     * is "aB".
     */
    private fun String.toCamelCase(): String {
        return this.let { str ->
            str.split('_')
                .mapIndexed { index, word -> word.beginWithUpperCase(index == 0) }
                .joinToString("")
        }
    }

    private fun String.beginWithUpperCase(isFirstWord: Boolean): String {
        return when(this.length) {
            0 -> ""
            // A one-letter word is always lowercased, even when it is not the first, so "A_B"
            // becomes "ab" rather than "aB".
            1 -> this.lowercase(Locale.getDefault())
            else -> {
                // Only the first word starts in lowercase. Later words start in uppercase, and the
                // rest of every word is lowercased.
                val firstLetter = if(isFirstWord) {
                    this[0].lowercaseChar()
                } else {
                    this[0].uppercaseChar()
                }
                "$firstLetter${this.substring(1).lowercase(Locale.getDefault())}"
            }
        }
    }


}

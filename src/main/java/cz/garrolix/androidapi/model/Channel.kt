package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import cz.garrolix.androidapi.parser.FallbackEnum
import org.joda.time.Duration
import java.util.Locale

/**
 * Implementations must also be Parcelable, so every property has to survive parcelling.
 */
interface Channel: PlayBase, Parcelable {
    // from base interface
    override val id: String
    override val title: String?
    var logoUrl: String?
    var whiteLogoUrl: String?

    /**
     * Stream name
     */
    val stream: String?

    /**
     * Available streams: SD/HD/FHD. Same as in EPG event items.
     */
    var availability: String?

    /**
     * Position of channel in categories or channel list. Also used as channel ID for some EPG backends.
     */
    var channelPosition: Int

    val dvb: String?

    /**
     * Same as dvb field
     */
    val udp: String?

    /**
     * Category name
     */
    val group: String?

    /**
     * Channel category type
     */
    val type: ChannelType?

    /**
     * Available streams: HLS or unSpecified. Same as in EPG event items.
     */
    val streamType: StreamType?

    /**
     * URL of VAST for use on all platforms except IP services.
     */
    val vastUrl: String?

    /**
     * True if channel is protected with parental lock
     */
    val isLockable: Boolean

    /**
     * Whether channel is enabled or disabled.
     *
     * Value can be one of:
     * - [Locked.NONE] - channel is accessible (OK).
     * - [Locked.NETWORK_NOT_ALLOWED] - channel is locked for current network.
     * - [Locked.NO_ACCESS] - initial parental lock without PIN.
     * - [Locked.PIN] - user set custom PIN for channel on TV.
     */
    var locked: Locked?

    /**
     * Parent lock state returned from EPG serve.
     */
    val isParentLocked: Boolean

    /**
     * Locked reason message. Contains detail message if received.
     */
    val lockedMessage: String?

    /**
     * Name of audio.
     */
    val audio: String?

    /**
     * List of available audio languages.
     */
    val audioList: List<String>

    /**
     * List of available subtitle languages.
     */
    val languages: List<Locale>

    /**
     * Seconds available for timeshift before start time of event.
     */
    @Deprecated("Use timeshiftBeforeEventDuration instead")
    val timeshiftBeforeEvent: Int

    /**
     * Seconds available for timeshift after start time of event.
     */
    @Deprecated("Use timeshiftAfterEventDuration instead")
    val timeshiftAfterEvent: Int

    /**
     * Overall timeshift duration
     */
    @Deprecated("Use timeshiftDurationObj instead")
    val timeshiftDuration: Int

    /**
     * Seconds available for timeshift before start time of event.
     */
    fun getTimeshiftBeforeEventDuration(): Duration {
        // Converts the deprecated seconds field, e.g. 7200 gives a two-hour Duration.
        return Duration.standardSeconds(timeshiftBeforeEvent.toLong())
    }

    /**
     * Seconds available for timeshift after start time of event.
     */
    fun getTimeshiftAfterEventDuration(): Duration {
        // Same conversion as the before-event value, from timeshiftAfterEvent seconds.
        return Duration.standardSeconds(timeshiftAfterEvent.toLong())
    }

    /**
     * Overall timeshift duration
     */
    fun getTimeshiftDurationObj(): Duration {
        // Overall duration from seconds, e.g. 3600 gives one hour.
        return Duration.standardSeconds(timeshiftDuration.toLong())
    }

    var isEncrypted: Boolean

    /**
     * Type of the channel (TV or RADIO).
     */
    enum class ChannelType {
        /**
         * Wire values are lower case, so "tv" and "radio" map to these constants.
         */
        @Json(name = "tv")
        TV,

        @Json(name = "radio")
        RADIO
    }

    /**
     * Parental lock states. Values lower case and their meaning:
     * none - channel is accessible (OK)
     * noAccess - this value is set if user used initial PIN, so he can't set custom PIN for channel
     * pin - this value is set if user has set custom PIN
     * networkNotAllowed - network is not in allowed networks
     */
    @FallbackEnum(name = "NONE")
    enum class Locked {
        /**
         * Wire names are camel case, not the constant names; FallbackEnum names NONE as the
         * fallback constant.
         */
        @Json(name = "none")
        NONE,

        @Json(name = "noAccess")
        NO_ACCESS,

        @Json(name = "networkNotAllowed")
        NETWORK_NOT_ALLOWED,

        @Json(name = "pin")
        PIN
    }
}

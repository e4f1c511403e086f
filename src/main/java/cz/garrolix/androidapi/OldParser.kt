/*
 * Static parsers, reachable from Java through @JvmStatic, that turn the JSON bodies of older calls
 * into model objects. Many hand the whole body to Parser.parse with a model class. Several instead
 * read single keys through org.json and use the private helpers stringOrNull and asBoolean, so an
 * absent key or a JSON null reads as null or false. org.json getters throw JSONException when a
 * required key is missing.
 */
package cz.garrolix.androidapi

import com.squareup.moshi.Types

import cz.garrolix.android.common.util.Platform
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.ChannelEpgResponse
import cz.garrolix.androidapi.model.DeviceInfo
import cz.garrolix.androidapi.model.DevicePairing
import cz.garrolix.androidapi.model.DrmRegistration
import cz.garrolix.androidapi.model.DrmRegistrationInfo
import cz.garrolix.androidapi.model.EpgResponse
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.PairingState
import cz.garrolix.androidapi.model.Playlist
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.RegisterForDrm
import cz.garrolix.androidapi.model.RegisterUser
import cz.garrolix.androidapi.model.StartPairing
import cz.garrolix.androidapi.model.Stream
import cz.garrolix.androidapi.model.StreamQuality
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidapi.model.vod.VodEvent
import cz.garrolix.androidapi.model.vod.VodEventStream
import cz.garrolix.androidapi.parser.AsBoolean
import cz.garrolix.androidapi.parser.DateTimeJsonAdapter
import cz.garrolix.androidapi.parser.Parser

import org.json.JSONObject

/**
 * Parsers of the older calls. A body reaches them only after Callback has seen status 1.
 */
@Deprecated("")
object OldParser {

    /**
     * One adapter is shared by every parseTimeShift call, and it reads both the startTime and
     * endTime strings.
     */
    private val dateTimeAdapter = DateTimeJsonAdapter()

    /**
     * Reads only the status envelope; handleReportProblem reuses it for a plain yes or no.
     */
    @JvmStatic
    fun getResult(json: String) = ResultStatusCallResult.fromBody(json)

    @JvmStatic
    fun handleCreatePairing(json: String): DevicePairing = Parser.parse(json, DevicePairing::class.java)

    @JvmStatic
    fun parseRegisterDevice(json: String): DevicePairing = Parser.parse(json, DevicePairing::class.java)

    /**
     * The keys are IpChannels that carry only the id; they equal the playlist's channels.
     */
    @JvmStatic
    fun parseEpg(json: String): Map<Channel, List<Program>> =
        Parser.parse(json, EpgResponse::class.java).channels.entries
            .associate { (channelId, programs) -> IpChannel(channelId) as Channel to programs }

    @JvmStatic
    fun parseSearchEpg(json: String): List<Program> = Parser.parse(json, ChannelEpgResponse::class.java).events

    /**
     * The json argument is never read; each call returns a new, empty DeviceInfo.
     */
    @JvmStatic
    fun parseDeviceInfo(json: String) = DeviceInfo()

    @JvmStatic
    fun parseVodEventStream(json: String): VodEventStream {
        // The body is read once with org.json so that the event and stream objects can be cut out
        // and parsed separately. Both keys are required, while drm may be absent.
        val response = JSONObject(json)
        return VodEventStream(
            Parser.parse(response.getJSONObject("event").toString(), VodEvent::class.java),
            Parser.parse(response.getJSONObject("stream").toString(), Stream::class.java),
            response.asBoolean("drm")
        )
    }

    /**
     * Without showLockedChannels only channels that are not locked are kept. The offset is added to
     * the position of every radio channel.
     */
    @JvmStatic
    fun parsePlaylistLegacy(json: String, showLockedChannels: Boolean, platform: Platform,
                            radioChannelsNumberingOffset: Int?): Playlist {
        val playlist = Parser.parse(json, Playlist::class.java)
        if (!showLockedChannels) {
            // A null lock counts as unlocked, so channels without the field stay. Example: locks
            // null, NONE and any other value keep only the first two channels.
            playlist.channels = playlist.channels.filter { it.locked == null || it.locked == Channel.Locked.NONE }
        }
        // This runs after filtering, so only radio channels that were kept are renumbered.
        // Example: offset 100 moves a radio channel from position 3 to 103, while other channel
        // types keep their positions.
        radioChannelsNumberingOffset?.let { offset ->
            playlist.channels
                .filter { it.type == Channel.ChannelType.RADIO }
                .forEach { it.channelPosition += offset }
        }
        return playlist
    }

    @JvmStatic
    fun parseTimeShift(json: String): TimeShift {
        // startTime and endTime are required. An absent or null timedataUrl gives null, and an
        // absent or null event gives no Program.
        val response = JSONObject(json)
        return TimeShift(
            response.getString("url"),
            dateTimeAdapter.fromJson(response.getString("startTime")),
            dateTimeAdapter.fromJson(response.getString("endTime")),
            response.stringOrNull("timedataUrl"),
            if (response.isNull("event")) null else Parser.parse(response.getJSONObject("event").toString(), Program::class.java),
            response.asBoolean("drm")
        )
    }

    /**
     * The qualities array is required; its text is parsed again by a Moshi adapter for
     * List<StreamQuality>.
     */
    @JvmStatic
    fun parseStreamQualities(json: String): List<StreamQuality> =
        Parser.moshi.adapter<List<StreamQuality>>(Types.newParameterizedType(List::class.java, StreamQuality::class.java))
            .fromJson(JSONObject(json).getJSONArray("qualities").toString())!!

    @JvmStatic
    fun parseUserInfo(json: String): UserInfo = Parser.parse(json, UserInfo::class.java)

    @JvmStatic
    fun parseIsPinLocked(json: String) = JSONObject(json).getBoolean("locked")

    @JvmStatic
    fun parsePairingState(json: String): PairingState = Parser.parse(json, PairingState::class.java)

    /**
     * Reuses the Playlist model for its channel list but, unlike parsePlaylistLegacy, keeps locked
     * channels and adds no offset.
     */
    @JvmStatic
    fun parsePinLock(json: String): List<Channel> = Parser.parse(json, Playlist::class.java).channels

    @JvmStatic
    fun parseRecordEventResponse(json: String): String = JSONObject(json).getString("recordId")

    @JvmStatic
    fun parseRegisterForDrm(json: String): RegisterForDrm = Parser.parse(json, RegisterForDrm::class.java)

    @JvmStatic
    fun parseDrmRegistration(json: String): DrmRegistration {
        // The info object is required, but each of its four keys may be absent or null. Example:
        // {"info":{"licenseUrl":"u"}} gives licenseUrl u and three nulls.
        val info = JSONObject(json).getJSONObject("info")
        return DrmRegistration(DrmRegistrationInfo(
            info.stringOrNull("licenseUrl"),
            info.stringOrNull("heartbeatUrl"),
            if (info.isNull("heartbeatInterval")) null else info.getInt("heartbeatInterval"),
            info.stringOrNull("stopUrl")
        ))
    }

    @JvmStatic
    fun parseRegisterUser(json: String): RegisterUser = Parser.parse(json, RegisterUser::class.java)

    /**
     * True only for status 1; any other status gives false, and an unreadable body throws
     * JSONException.
     */
    @JvmStatic
    fun handleReportProblem(json: String) = getResult(json).isSuccess

    @JvmStatic
    fun parseStartPairing(json: String): StartPairing = Parser.parse(json, StartPairing::class.java)

    /**
     * An absent key and a JSON null both read as null.
     */
    private fun JSONObject.stringOrNull(key: String) = if (isNull(key)) null else getString(key)

    /**
     * Absent or null reads as false; otherwise the @AsBoolean rules apply.
     */
    private fun JSONObject.asBoolean(key: String) = !isNull(key) &&
        Parser.moshi.adapter<Boolean>(Boolean::class.java, AsBoolean::class.java).fromJsonValue(get(key)) == true
}

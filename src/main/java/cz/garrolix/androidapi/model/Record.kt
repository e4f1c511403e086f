/*
 * Recording model that is both a PlayBase and a Parcelable. The JSON keys id, channel, enabled,
 * canProlong and event are mapped to renamed properties. Every constructor parameter has a
 * default.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.AsBoolean
import cz.garrolix.androidapi.parser.Dummy
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A PVR recording. eventDuration is in seconds.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class Record @JvmOverloads constructor(
    @Json(name = "id") val recordId: String = Dummy.STRING,
    val startTime: DateTime = Dummy.DATETIME,
    val expires: DateTime = Dummy.DATETIME,
    override val title: String? = null,
    val timedataUrl: String? = null,
    val duration: Int = 0,
    val eventDuration: Int = 0,
    val created: DateTime? = null,
    @Json(name = "channel") val channelId: String? = null,
    val channelName: String? = null,
    val ruleId: String? = null,
    @Json(name = "enabled") @AsBoolean val isEnabled: Boolean = false,
    @Json(name = "canProlong") val isCanProlong: Boolean = false,
    @Json(name = "event") var eventProgram: Program? = null,
    @AsBoolean val drm: Boolean = false,
    val seriesTitle: String? = null,
    val channelLocked: Channel.Locked? = null
) : PlayBase, Parcelable {

    override val id: String
        get() = recordId

    override val isPlayBaseWithDrm: Boolean
        get() = drm

    /**
     * Derived from eventDuration, not duration. A start of 20:00 with eventDuration 5400 gives
     * 21:30, and the default of 0 gives startTime itself.
     */
    val endTime: DateTime
        get() = startTime.plusSeconds(eventDuration)

    /**
     * False for zero or negative eventDuration, the cases where endTime does not fall after
     * startTime.
     */
    fun hasEndTime() = eventDuration > 0

    /**
     * Identity is the record id alone, as for the other API models.
     */
    override fun equals(other: Any?) = this === other || (other is Record && recordId == other.recordId)

    /**
     * Matches equals: records with the same recordId collapse to a single entry in hash sets and
     * maps.
     */
    override fun hashCode() = recordId.hashCode()
}

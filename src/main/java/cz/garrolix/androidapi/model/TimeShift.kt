package cz.garrolix.androidapi.model

import android.os.Parcelable
import cz.garrolix.androidapi.parser.Dummy
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Stream of a past event or of a record. streamType is the format it was asked for.
 */
@Parcelize
class TimeShift(
    val url: String,
    val startTime: DateTime,
    val endTime: DateTime,
    val timedataUrl: String?,
    val eventEpg: Program?,
    val drm: Boolean,
    var streamType: StreamType? = null
) : PlayBase, Parcelable {

    override val id: String
        get() = eventEpg?.eventId ?: Dummy.STRING

    override val title: String?
        get() = eventEpg?.title

    override val isPlayBaseWithDrm: Boolean
        get() = drm
}

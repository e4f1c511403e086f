/*
 * Models a channel that Moshi fills from JSON and that Android can pass between components as a
 * Parcelable. JSON names such as url, dvbMrl, multicastSource and name are mapped onto the Channel
 * property names, and parsed values are kept in mutable properties. Audio languages are derived
 * lazily from the audio string, while lock and DRM state are read through computed properties.
 * writeToParcel and Creator.createFromParcel must keep the same field order, and equality and
 * hashing rely on id alone.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.androidapi.parser.AsBoolean
import cz.garrolix.androidapi.parser.Dummy
import cz.garrolix.androidapi.util.extensions.getLocales
import cz.garrolix.androidapi.util.extensions.splitList

/**
 * Moshi's generated adapter builds instances through this primary constructor, and the drm field
 * passes through the AsBoolean qualifier before it reaches isEncrypted.
 */
@JsonClass(generateAdapter = true)
data class IpChannel @JvmOverloads constructor(
        override val id: String = Dummy.STRING,

        @Json(name = "url")
        override var stream: String? = null,

        override var vastUrl: String? = null,

        @Json(name = "dvbMrl")
        override var dvb: String? = null,

        @Json(name = "multicastSource")
        override var udp: String? = null,

        @Json(name = "name")
        override var title: String? = null,

        override var type: Channel.ChannelType? = null,

        override var streamType: StreamType? = null,

        override var logoUrl: String? = null,

        override var whiteLogoUrl: String? = null,

        override var locked: Channel.Locked? = null,

        @Json(name = "parentLocked")
        override var isParentLocked: Boolean = false,

        override var lockedMessage: String? = null,

        @Deprecated("Use timeshiftBeforeEventDuration instead")
        override var timeshiftBeforeEvent: Int = 0,

        @Deprecated("Use timeshiftAfterEventDuration instead")
        override var timeshiftAfterEvent: Int = 0,

        @Deprecated("Use timeshiftDurationObj instead")
        override var timeshiftDuration: Int = 0,

        @Json(name = "drm")
        @AsBoolean
        override var isEncrypted: Boolean = false,

        override var audio: String? = null,

        override var availability: String? = null,

        override var group: String? = null,

        override var channelPosition: Int = 0
) : PlayBase, Parcelable, Channel {

    // Starts from the id-only primary constructor, so vastUrl, dvb, udp, whiteLogoUrl, audio and
    // group stay null, isParentLocked stays false, and timeshiftDuration and channelPosition stay
    // 0. Only the given values are then assigned.
    constructor(
            id: String,
            stream: String?,
            title: String?,
            type: Channel.ChannelType?,
            streamType: StreamType?,
            logoUrl: String?,
            locked: Channel.Locked?,
            lockedMessage: String?,
            timeshiftBeforeEvent: Int,
            timeshiftAfterEvent: Int,
            isEncrypted: Boolean,
            availability: String?
    ) : this(id) {
        this.stream = stream
        this.title = title
        this.type = type
        this.streamType = streamType
        this.logoUrl = logoUrl
        this.locked = locked
        this.lockedMessage = lockedMessage
        this.timeshiftBeforeEvent = timeshiftBeforeEvent
        this.timeshiftAfterEvent = timeshiftAfterEvent
        this.isEncrypted = isEncrypted
        this.availability = availability
    }

    // Computed once, on first access. Assigning audio later does not refresh audioList or
    // languages.
    override val audioList by lazy { audio.splitList() }
    // Reading languages first also forces audioList to be computed from audio.
    override val languages by lazy { audioList.getLocales() }

    override val isPlayBaseWithDrm: Boolean
        get() = isEncrypted

    // Returns false while id still holds the Dummy.STRING default, for example when no id was
    // supplied.
    fun hasId() = id != Dummy.STRING

    // The comparison is case-sensitive, so only a group of exactly "erotic" counts as lockable; a
    // null group yields false.
    override val isLockable: Boolean
        get() = EROTIC == group

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means only another IpChannel can be equal, even though the cast below is
        // to Channel.
        if (javaClass != other?.javaClass) return false

        other as Channel

        // Only id is compared, so two channels with the same id but different titles are equal,
        // which keeps this consistent with hashCode.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Reading languages here forces the lazy audio parsing if it has not run yet.
    override fun toString(): String {
        return "Channel(EROTIC='$EROTIC', id=$id, stream=$stream, dvb=$dvb, udp=$udp, title=$title, type=$type, " +
                "streamType=$streamType, logoUrl=$logoUrl, whiteLogoUrl=${whiteLogoUrl}, locked=$locked, " +
                "isParentLocked=$isParentLocked, lockedMessage=$lockedMessage, timeshiftBeforeEvent=$timeshiftBeforeEvent, " +
                "timeshiftAfterEvent=$timeshiftAfterEvent, timeshiftDuration=$timeshiftDuration, isEncrypted=$isEncrypted, " +
                "languages=$languages, availability=$availability, channelPosition=$channelPosition, group=$group)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val out = dest
        out.writeString(id)
        out.writeString(stream)
        out.writeString(vastUrl)
        out.writeString(dvb)
        out.writeString(udp)
        out.writeString(title)
        // Each nullable enum is written as a 1 marker followed by its constant name, or as a lone
        // 0 when null. With type null, only 0 is written, and the reader then skips the string.
        type?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        streamType?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        out.writeString(logoUrl)
        out.writeString(whiteLogoUrl)
        locked?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)
        // Booleans are stored as 1 or 0 and read back as "not 0".
        out.writeInt(if (isParentLocked) 1 else 0)
        out.writeString(lockedMessage)
        out.writeInt(timeshiftBeforeEvent)
        out.writeInt(timeshiftAfterEvent)
        out.writeInt(timeshiftDuration)
        out.writeInt(if (isEncrypted) 1 else 0)
        out.writeString(audio)
        out.writeString(availability)
        out.writeString(group)
        out.writeInt(channelPosition)
    }

    companion object {
        /** Lockable channel group */
        private const val EROTIC = "erotic"

        @JvmField
        val CREATOR: Parcelable.Creator<IpChannel> = Creator()
    }

    class Creator : Parcelable.Creator<IpChannel> {
        override fun createFromParcel(src: Parcel): IpChannel {
            // Each read must mirror the order in writeToParcel, or every later field is misread.
            // The id !! relies on id always being written non-null, and valueOf throws if a stored
            // name matches no enum constant.
            return IpChannel(
                id = src.readString()!!,
                stream = src.readString(),
                vastUrl = src.readString(),
                dvb = src.readString(),
                udp = src.readString(),
                title = src.readString(),
                type = if (src.readInt() != 0) Channel.ChannelType.valueOf(src.readString()!!) else null,
                streamType = if (src.readInt() != 0) StreamType.valueOf(src.readString()!!) else null,
                logoUrl = src.readString(),
                whiteLogoUrl = src.readString(),
                locked = if (src.readInt() != 0) Channel.Locked.valueOf(src.readString()!!) else null,
                isParentLocked = src.readInt() != 0,
                lockedMessage = src.readString(),
                timeshiftBeforeEvent = src.readInt(),
                timeshiftAfterEvent = src.readInt(),
                timeshiftDuration = src.readInt(),
                isEncrypted = src.readInt() != 0,
                audio = src.readString(),
                availability = src.readString(),
                group = src.readString(),
                channelPosition = src.readInt()
            )
        }

        override fun newArray(size: Int): Array<IpChannel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Represents a program entry as a Program, built from JSON by a generated Moshi adapter that maps
 * the "channel" and "position" keys, and carried between Android components through a Parcel.
 * Dummy sentinel values stand for an unset id and unset times, and the has checks compare against
 * them. Equality and hashing use only eventId, while ordering uses startTime. The Creator reads
 * fields in exactly the order writeToParcel writes them, so any field added, removed or reordered
 * must change in both places.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.Dummy
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * JvmOverloads gives Java callers constructors that fall back to the default values, so an
 * IpProgram built without arguments keeps every sentinel default.
 */
@JsonClass(generateAdapter = true)
data class IpProgram @JvmOverloads constructor(
    override var eventId: String = Dummy.STRING,
    @Json(name = "channel") override var channelId: String = Dummy.STRING,
    override var title: String? = null,
    override var startTime: DateTime = Dummy.DATETIME,
    override var endTime: DateTime = Dummy.DATETIME,
    override var availableTo: DateTime? = null,
    @Deprecated("Use durationObj instead")
    override var duration: Int = 0,
    override var availability: Program.Availability = Program.Availability.NONE,
    override var description: String? = "",
    override var mdbTitleId: Long? = null,
    override var rule: String? = null,
    override var poster: String? = null,
    override var backdrop: String? = null,
    override var recordId: String? = null,
    override var score: Double? = null,
    override var scorePercent: Int? = null,
    var ipGenres: List<IpGenre> = emptyList(),
    override var seriesTitle: String? = null,
    override var year: String? = null,
    override var episode: Long? = null,
    override var season: Long? = null,
    override val people: Program.People? = null,
    override val origins: List<String> = emptyList(),
    @Json(name = "position") override var positionMs: Long? = null
) : Program {

    // Dummy values mark fields that were not set
    val hasStartTime: Boolean
        get() = startTime != Dummy.DATETIME

    val hasEndTime: Boolean
        get() = endTime != Dummy.DATETIME

    /**
     * The function form required by Program delegates to the property, so both forms always give
     * the same answer.
     */
    override fun hasStartTime(): Boolean {
        return hasStartTime
    }

    override fun hasEndTime(): Boolean {
        return hasEndTime
    }

    /**
     * True once eventId differs from the Dummy.STRING default, for example after the JSON has
     * supplied an id.
     */
    override val hasId: Boolean
        get() = eventId != Dummy.STRING

    /**
     * Genres with empty names are dropped and the rest are joined with " / ". For example,
     * "Drama", "" and "Crime" give "Drama / Crime", and an empty list gives an empty string.
     */
    override val genresStr: String
        get() = genres.filter { it.name != "" }.joinToString(" / ") { it.name }

    /**
     * duration holds whole minutes, so 90 becomes a 90-minute Duration.
     */
    override val durationObj: Duration
        get() = Duration.standardMinutes(duration.toLong())

    /**
     * Exposes ipGenres as the base Genre list, which genresStr reads through.
     */
    override val genres: List<Genre>
        get() = ipGenres

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so another Program implementation with the same
        // eventId is not equal.
        if (javaClass != other?.javaClass) return false

        other as Program

        // Only eventId is compared, matching hashCode, so two copies that differ in any other
        // field are still equal.
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        return eventId.hashCode()
    }

    /**
     * Orders by startTime alone, and an unset Dummy.DATETIME compares like any other time.
     */
    override fun compareTo(other: Program): Int {
        return startTime.compareTo(other.startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IpProgram(eventId=$eventId, channelId=$channelId, title=$title, startTime=$startTime, endTime=$endTime, availableTo=$availableTo, duration=$duration, availability=$availability, description=$description, mdbTitleId=$mdbTitleId, rule=$rule, poster=$poster, backdrop=$backdrop, recordId=$recordId, score=$score, scorePercent=$scorePercent, ipGenres=$ipGenres, seriesTitle=$seriesTitle, year=$year, episode=$episode, season=$season, people=$people, origins=$origins, positionMs=$positionMs)"
    }

    /**
     * This write order is the layout that Creator.createFromParcel reads back step by step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(channelId)
        parcel.writeString(title)
        // DateTimes go in as Serializable, and availableTo may be written as null.
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(availableTo)
        parcel.writeInt(duration)
        // Written by enum name and read back with valueOf, so the name must stay a valid constant.
        parcel.writeString(availability.name)
        parcel.writeString(description)
        // A nullable number is written as a presence flag followed by the value only when it is
        // present. For example, null writes just 0, and 42 writes 1 then 42.
        mdbTitleId.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(rule)
        parcel.writeString(poster)
        parcel.writeString(backdrop)
        parcel.writeString(recordId)
        score.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
        scorePercent.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        // The genre count comes first so that the reader knows how many entries follow.
        parcel.writeInt(ipGenres.size)
        ipGenres.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(seriesTitle)
        parcel.writeString(year)
        episode.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        season.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeParcelable(people, flags)
        parcel.writeStringList(origins)
        positionMs.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<IpProgram> {
        override fun createFromParcel(parcel: Parcel): IpProgram {

            // eventId and channelId are non-null fields, so the assertion expects the written
            // strings to be non-null.
            val eventId = parcel.readString()!!
            val channelId = parcel.readString()!!
            val title = parcel.readString()
            val startTime = parcel.readSerializable() as DateTime
            val endTime = parcel.readSerializable() as DateTime
            // The cast is to a nullable type because availableTo may have been written as null.
            val availableTo = parcel.readSerializable() as DateTime?
            val duration = parcel.readInt()
            val availability = Program.Availability.valueOf(parcel.readString()!!)
            val description = parcel.readString()
            val mdbTitleId =
                if (parcel.readInt() != 0) parcel.readLong() else null
            val rule = parcel.readString()
            val poster = parcel.readString()
            val backdrop = parcel.readString()
            val recordId = parcel.readString()
            val score = if (parcel.readInt() != 0) parcel.readDouble() else null
            val scorePercent =
                if (parcel.readInt() != 0) parcel.readInt() else null
            val numGenres = parcel.readInt()
            // Creates exactly numGenres entries, each reading its own fields from the parcel in
            // sequence.
            val ipGenres = List(numGenres) {
                parcelableCreator<IpGenre>().createFromParcel(parcel)
            }
            val seriesTitle = parcel.readString()
            val year = parcel.readString()
            val episode =
                if (parcel.readInt() != 0) parcel.readLong() else null
            val season =
                if (parcel.readInt() != 0) parcel.readLong() else null
            // Uses IpProgram's class loader to resolve the concrete People class that was written.
            val people = parcel.readParcelable<Program.People>(IpProgram::class.java.classLoader)
            val origins = parcel.createStringArrayList()!!
            val positionMs =
                if (parcel.readInt() != 0) parcel.readLong() else null

            // The arguments are positional, so their order must follow the constructor's parameter
            // list.
            return IpProgram(
                eventId, channelId, title,
                startTime, endTime, availableTo, duration, availability, description,
                mdbTitleId, rule, poster, backdrop, recordId, score, scorePercent,
                ipGenres, seriesTitle, year, episode, season, people, origins, positionMs
            )
        }

        override fun newArray(size: Int): Array<IpProgram?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable framework looks for
         * the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IpProgram> = Creator()
    }
}

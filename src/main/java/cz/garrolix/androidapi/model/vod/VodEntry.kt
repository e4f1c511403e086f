/*
 * Holds one video-on-demand catalogue entry, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. Fields are mutable and mostly nullable, and
 * each has a default, so a partly filled JSON object still decodes. Identity rests on id alone, so
 * equality, hashing and hasId ignore every other field. writeToParcel and CREATOR.createFromParcel
 * share one binary layout: the reader takes values in exactly the order the writer emits them, so
 * adding, removing or reordering a field means changing both sides together.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.parser.AsBoolean
import cz.garrolix.androidapi.parser.FallbackEnum

@JsonClass(generateAdapter = true)
data class VodEntry(
        var id: Long = 0,
        @AsBoolean var hasCategories: Boolean = false,
        var name: String? = null,
        @Deprecated("Do not use")
        var type: Type? = null,
        var parentalRating: Int? = null,
        var accessible: Boolean? = null,
        var watched: Float? = null,
        var favorite: Boolean? = null,
        var trailerEvent: Int? = null,
        var year: Int? = null,
        var score: Float? = null,
        var poster: String? = null,
        var backdrop: String? = null,
        var description: String? = null,
        var genres: List<Genre> = arrayListOf(),
        var creators: VodCreators = VodCreators(),
        var orders: List<VodOrder> = arrayListOf(),
        var database: VodDatabase = VodDatabase.VOD,
        var parent: Long? = null,
        var seasonNumber: Int? = null,
        var episodeNumber: Int? = null
) : Parcelable {

    @Deprecated("Do not use")
    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "movie") MOVIE,
        @Json(name = "series") SERIES,
        @Json(name = "audio") AUDIO,
        @Json(name = "episode") EPISODE,
        UNKNOWN
    }

    /**
     * Returns false, never null, when favorite is null or false; it returns true only when
     * favorite is true.
     */
    fun isFavorite(): Boolean? = favorite == true

    /**
     * An unknown access state (null) counts as not accessible.
     */
    fun isAccessible() = accessible == true

    /**
     * Genres named Drama and Comedy give "Drama, Comedy".
     */
    fun getGenresStr() = genres.joinToString(", ") { it.name }

    /**
     * Zero is the default id, so it marks an entry whose id was never set.
     */
    fun hasId() = id != 0L

    /**
     * Matches equals, which also uses only id, so two entries with the same id but different
     * fields collide in sets and map keys.
     */
    override fun hashCode() = id.hashCode()

    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other !is VodEntry) {
        false
    } else {
        id == other.id
    }

    /**
     * Computed on first read and then cached. mapNotNull drops orders without a catalog name, and
     * distinct keeps first-seen order, so orders named A, null, B, A give [A, B].
     */
    val catalogNames: List<String> by lazy { orders.mapNotNull { it.catalogName }.distinct() }

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The long id goes first, so createFromParcel starts with readLong.
        dest.writeLong(id)
        // Written as 1 or 0 because the reader rebuilds it with readInt() != 0.
        dest.writeInt(if (hasCategories) 1 else 0)
        dest.writeString(name)
        // The var is copied to a local so the compiler can smart-cast it to non-null inside the
        // branch; each nullable field below uses the same pattern.
        val type = type
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type.name)
        } else {
            dest.writeInt(0)
        }
        val parentalRating = parentalRating
        if (parentalRating != null) {
            dest.writeInt(1)
            dest.writeInt(parentalRating)
        } else {
            dest.writeInt(0)
        }
        val accessible = accessible
        if (accessible != null) {
            dest.writeInt(1)
            // A nullable Boolean takes up to two ints: true is written as 1,1, false as 1,0, and
            // null as a single 0.
            dest.writeInt(if (accessible) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        val watched = watched
        if (watched != null) {
            dest.writeInt(1)
            dest.writeFloat(watched)
        } else {
            dest.writeInt(0)
        }
        val favorite = favorite
        if (favorite != null) {
            dest.writeInt(1)
            dest.writeInt(if (favorite) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        val trailerEvent = trailerEvent
        if (trailerEvent != null) {
            dest.writeInt(1)
            dest.writeInt(trailerEvent)
        } else {
            dest.writeInt(0)
        }
        val year = year
        if (year != null) {
            dest.writeInt(1)
            dest.writeInt(year)
        } else {
            dest.writeInt(0)
        }
        val score = score
        if (score != null) {
            dest.writeInt(1)
            dest.writeFloat(score)
        } else {
            dest.writeInt(0)
        }
        // Strings need no presence flag because writeString records null itself and readString
        // returns it.
        dest.writeString(poster)
        dest.writeString(backdrop)
        dest.writeString(description)
        // The count goes first so the reader knows how many readParcelable calls to make. An empty
        // list writes only 0.
        genres.size.let {
            dest.writeInt(it)
            genres.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // Creators and each order are written inline through their own writeToParcel, with no
        // class name or null flag. The reader must therefore call their CREATOR directly at this
        // same position.
        creators.writeToParcel(dest, 0)
        orders.size.let {
            dest.writeInt(it)
            orders.forEach { it.writeToParcel(dest, 0) }
        }
        // The enum is stored by its constant name, and the reader looks it up with valueOf.
        dest.writeString(database.name)
        val parent = parent
        if (parent != null) {
            dest.writeInt(1)
            dest.writeLong(parent)
        } else {
            dest.writeInt(0)
        }
        val seasonNumber = seasonNumber
        if (seasonNumber != null) {
            dest.writeInt(1)
            dest.writeInt(seasonNumber)
        } else {
            dest.writeInt(0)
        }
        val episodeNumber = episodeNumber
        if (episodeNumber != null) {
            dest.writeInt(1)
            dest.writeInt(episodeNumber)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VodEntry> {
            // Type.valueOf and VodDatabase.valueOf throw IllegalArgumentException when a parcelled
            // name matches no constant. Within one build, the names come from the writer's .name
            // calls, so they match.
            override fun createFromParcel(source: Parcel) = VodEntry(
                    source.readLong(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() != 0) Type.valueOf(source.readString()) else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readFloat() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    ArrayList<Genre>().apply {
                        val size = source.readInt()
                        for (i in 0 until size) {
                            // VodEntry's class loader is used to resolve the Genre class recorded
                            // in the parcel by writeParcelable.
                            add(source.readParcelable(VodEntry::class.java.classLoader))
                        }
                    },
                    VodCreators.CREATOR.createFromParcel(source),
                    ArrayList<VodOrder>().apply {
                        val size = source.readInt()
                        for (i in 0 until size) {
                            add(VodOrder.CREATOR.createFromParcel(source))
                        }
                    },
                    VodDatabase.valueOf(source.readString()),
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null
            )

            // Parcelable.Creator requires this method for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<VodEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "VodEntry(id=$id, hasCategories=$hasCategories, name=$name, type=$type, parentalRating=$parentalRating, accessible=$accessible, watched=$watched, favorite=$favorite, trailerEvent=$trailerEvent, year=$year, score=$score, poster=$poster, backdrop=$backdrop, description=$description, genres=$genres, creators=$creators, orders=$orders, database=$database, parent=$parent, seasonNumber=$seasonNumber, episodeNumber=$episodeNumber)"
    }
}

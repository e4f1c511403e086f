/*
 * Represents a VOD category that a generated Moshi adapter decodes from JSON and that Android
 * components pass around as a Parcelable. equals and hashCode use only id, so two categories with
 * the same id but different names or entries compare equal. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodCategory(
    val id: String,
    val name: String,
    val logo: String?,
    val entryCount: Int? = null,
    val entries: List<Long> = emptyList(),
    val poster: String? = null,
    var database: VodDatabase = VodDatabase.VOD,
) : Parcelable {

    /**
     * Computed once on first access; id is immutable, so the cached result cannot go stale.
     */
    val isFavorite: Boolean by lazy {
        id == "favorite"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VodCategory

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logo)
        // Presence flag followed by the value, or a single 0 for null
        if (entryCount != null) {
            // For example, an entryCount of 5 writes 1 and then 5, while null writes only 0.
            dest.writeInt(1)
            dest.writeInt(entryCount)
        } else {
            dest.writeInt(0)
        }
        // The size comes first so the reader knows how many longs follow.
        dest.writeInt(entries.size)
        for (l in entries) dest.writeLong(l)
        dest.writeString(poster)
        // Stored by enum constant name and restored with valueOf, which throws if the name matches
        // no constant.
        dest.writeString(database.name)
    }

    companion object CREATOR : Parcelable.Creator<VodCategory> {
        override fun createFromParcel(parcel: Parcel): VodCategory {
            // The !! calls rely on id and name always being written non-null, which holds because
            // both are non-null properties.
            return VodCategory(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                logo = parcel.readString(),
                entryCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                entries = parcel.readInt().let { size ->
                    List(size) { parcel.readLong() }
                },
                poster = parcel.readString(),
                database = VodDatabase.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<VodCategory?> {
            return arrayOfNulls(size)
        }
    }
}

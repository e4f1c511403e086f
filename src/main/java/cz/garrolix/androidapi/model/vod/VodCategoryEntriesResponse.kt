/*
 * Pairs a list of VOD categories with a map of entries keyed by id; Moshi decodes it and it is
 * carried as a Parcelable. structure lazily resolves each category's entry ids against that map.
 * The parcel holds the category count, then each category in its own layout, then the entry count
 * and the id-entry pairs. createFromParcel reads them back in that order.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodCategoryEntriesResponse(
    val categories: List<VodCategory> = emptyList(),
    val entries: Map<Long, VodEntry>
) : Parcelable {

    /**
     * Ids missing from the map are dropped. For example, ids [1,2,3] with only 1 and 3 in the map
     * give two entries in that order.
     */
    val structure: List<VodCategoryWithEntries> by lazy {
        categories.map { category ->
            VodCategoryWithEntries(
                category = category,
                entries = category.entries.mapNotNull { id -> entries[id] }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categories.size)
        // Each category writes its fields inline so that VodCategory.CREATOR can read them back
        // from this same parcel.
        categories.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(entries.size)
        entries.forEach {
            dest.writeLong(it.key)
            it.value.writeToParcel(dest, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodCategoryEntriesResponse) return false

        // Category equality compares only ids, so responses whose categories differ only in names
        // or logos still compare equal.
        if (categories != other.categories) return false
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + entries.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<VodCategoryEntriesResponse> {
        override fun createFromParcel(parcel: Parcel): VodCategoryEntriesResponse {
            return VodCategoryEntriesResponse(
                categories = List(parcel.readInt()) { VodCategory.CREATOR.createFromParcel(parcel) },
                entries = mutableMapOf<Long, VodEntry>().apply {
                    repeat(parcel.readInt()) {
                        // Kotlin evaluates put's arguments left to right, so the id is read before
                        // the entry, matching the key-then-value order in writeToParcel.
                        put(
                            parcel.readLong(),
                            VodEntry.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VodCategoryEntriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

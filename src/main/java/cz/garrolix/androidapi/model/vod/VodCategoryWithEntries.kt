/*
 * Parcels a VodCategory together with its VodEntry list. writeToParcel writes the category, then
 * the entry count, then each entry, and Creator reads them back in exactly that order, so any
 * change to one side must be made on the other as well.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable

data class VodCategoryWithEntries(val category: VodCategory, val entries: List<VodEntry>): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, 0)
        parcel.writeInt(entries.size)
        for (e in entries) e.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VodCategoryWithEntries> {
        /**
         * The count read first decides how many entries follow, and a count of zero gives an empty
         * list.
         */
        override fun createFromParcel(parcel: Parcel) = VodCategoryWithEntries(
            VodCategory.CREATOR.createFromParcel(parcel) as VodCategory,
            ArrayList<VodEntry>().apply { repeat(parcel.readInt()) { add(VodEntry.CREATOR.createFromParcel(parcel) as VodEntry) } })
        override fun newArray(size: Int) = arrayOfNulls<VodCategoryWithEntries>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodCategoryWithEntries> = Creator()
    }
}

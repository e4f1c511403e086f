package cz.garrolix.androidapi.model.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Price
import kotlinx.parcelize.Parcelize

/**
 * A way to get a VOD entry: the catalogue it is in and, when sold, its subscription.
 */
@JsonClass(generateAdapter = true)
data class VodOrder(
    val catalogName: String?,
    val subscription: Subscription?
) : Parcelable {

    /**
     * duration is a period such as "1m"; priceListItem is the shopping item id.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Subscription(
        val priceListItem: Long?,
        val price: Price?,
        val duration: String?
    ) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catalogName)
        parcel.writeParcelable(subscription, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VodOrder> {
        override fun createFromParcel(parcel: Parcel) = VodOrder(
            parcel.readString(),
            parcel.readParcelable(Subscription::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<VodOrder>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodOrder> = Creator()
    }
}

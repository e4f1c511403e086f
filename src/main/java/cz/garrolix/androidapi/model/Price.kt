/*
 * Holds an amount, a VAT percentage and a currency code. It has a generated Moshi adapter for JSON
 * and hand-written Parcelable code for passing it between Android components.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val price: Double,
    val vatPercent: Double,
    val currency: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, mode: Int) {
        parcel.writeDouble(price)
        parcel.writeDouble(vatPercent)
        parcel.writeString(currency)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            // Reads the fields in the order writeToParcel wrote them. A null currency string
            // throws here because of the non-null assertion.
            override fun createFromParcel(`in`: Parcel) = Price(
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readString()!!
            )

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}

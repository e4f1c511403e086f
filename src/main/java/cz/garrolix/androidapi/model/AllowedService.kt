/*
 * Holds a service's name, type and description as required strings, with a Moshi adapter generated
 * for it, and can also be passed in an Android Parcel. writeToParcel stores the three strings in
 * that order, and createFromParcel reads them back in the same order, so the two must change
 * together.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedService(
  val name: String,
  val type: String,
  val description: String
) : Parcelable {

  class Creator : Parcelable.Creator<AllowedService> {
    /**
     * The !! throws NullPointerException if the parcel has a null string at that position.
     */
    override fun createFromParcel(parcel: Parcel) = AllowedService(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<AllowedService?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AllowedService> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(type)
    parcel.writeString(description)
  }
}

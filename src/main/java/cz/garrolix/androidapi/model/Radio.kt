/*
 * Holds one flag for whether the radio service is on, read from JSON and passed between Android
 * components as a Parcelable.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Radio service settings.
 *
 * @property isEnabled Is the radio service enabled or not.
 */

@JsonClass(generateAdapter = true)
data class Radio(

    val isEnabled: Boolean

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<Radio>{
        override fun createFromParcel(source: Parcel): Radio {
            return Radio(source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Radio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR = Creator()
    }

}

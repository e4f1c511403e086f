/*
 * Describes one selectable stream quality with an optional id and name and an allowed flag. Its
 * generated JSON adapter uses the constructor defaults for any key missing from the input.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamQuality(
        var id: String? = null,
        var name: String? = null,
        var isAllowed: Boolean = false
    ) : Parcelable {
    
    companion object CREATOR : Parcelable.Creator<StreamQuality> {
        override fun createFromParcel(parcel: Parcel): StreamQuality {
            // The flag is stored as an int, written as 1 or 0, and any nonzero value reads back as
            // true.
            return StreamQuality(parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<StreamQuality?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt((if (isAllowed) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }
}

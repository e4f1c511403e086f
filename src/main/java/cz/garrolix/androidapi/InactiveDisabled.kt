/*
 * Account status from a login error code that can be passed in a Parcel. fromErrorCode maps the
 * lowercase code strings to constants and returns null for any other code.
 */
package cz.garrolix.androidapi

import android.os.Parcel
import android.os.Parcelable

enum class InactiveDisabled(val errorCode: String) : Parcelable {

    INACTIVE("inactive"),
    DISABLED("disabled");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is written, not errorCode, because createFromParcel rebuilds the value
        // with valueOf. Renaming a constant breaks reading older parcels.
        dest.writeString(this.name)
    }

    companion object {

        fun fromErrorCode(errorCode: String) = when (errorCode) {
            INACTIVE.errorCode -> INACTIVE
            DISABLED.errorCode -> DISABLED
            else -> null
        }

        @JvmField final val CREATOR: Parcelable.Creator<InactiveDisabled> = object : Parcelable.Creator<InactiveDisabled> {
            override fun newArray(size: Int): Array<InactiveDisabled?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): InactiveDisabled {
                return InactiveDisabled.valueOf(source.readString()!!)
            }
        }
    }

}

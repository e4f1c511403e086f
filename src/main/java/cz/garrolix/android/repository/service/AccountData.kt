/*
 * Carries a device id, password and token as a Parcelable; writeToParcel and createFromParcel must
 * keep the same three-string order: deviceId, password, token.
 */
package cz.garrolix.android.repository.service

import android.os.Parcel
import android.os.Parcelable

data class AccountData(
	val deviceId: String,
	val password: String,
	val token     : String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(deviceId)
		parcel.writeString(password)
		parcel.writeString(token)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AccountData> = object : Parcelable.Creator<AccountData> {
			override fun createFromParcel(parcel: Parcel): AccountData {
				// Each !! throws if a string is missing or null, so no AccountData is built with
				// null fields.
				return AccountData(
						parcel.readString()!!,
						parcel.readString()!!,
						parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<AccountData?> {
				return arrayOfNulls(size)
			}
		}
	}
}

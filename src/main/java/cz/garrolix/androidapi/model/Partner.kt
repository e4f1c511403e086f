/*
 * Carries a partner's display and contact details. It is parsed from JSON, with the isDemo value
 * going through the AsBoolean qualifier, and it is passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel work as a pair: the creator reads values
 * back in exactly the order they were written.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.AsBoolean

/**
 * Holds properties of the {@link Partner} object.
 */
@JsonClass(generateAdapter = true)
data class Partner(
    /**
     * Partner name.
     */
    var name: String? = null,
    /**
     * The partner's website.
     */
    val website: String? = null,
    /**
     * Partner logo.
     */
    var logo: String? = null,
    /**
     * App logo.
     */
    var appLogo: String? = null,
    /**
     * The partner's contact.
     */
    val contact: String? = null,
    /**
     * Says if this partner is demo partner or not.
     */
    @AsBoolean
    var isDemo: Boolean? = null,
    /**
     * Message for demo partner.
     */
    var demoMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(website)
        out.writeString(logo)
        out.writeString(appLogo)
        out.writeString(contact)
        // A nullable Boolean has no direct parcel form, so a presence flag comes first and the
        // value follows only when present. Null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (isDemo != null) {
            out.writeInt(1)
            out.writeInt(if (isDemo!!) 1 else 0)
        } else {
            out.writeInt(0)
        }
        out.writeString(demoMessage)
    }

    class Creator : Parcelable.Creator<Partner> {

        /**
         * Any change to the field order in writeToParcel must be repeated here. Otherwise later
         * strings are read from the wrong positions.
         */
        override fun createFromParcel(`in`: Parcel): Partner {
            val name: String? = `in`.readString()
            val website: String? = `in`.readString()
            val logo: String? = `in`.readString()
            val appLogo: String? = `in`.readString()
            val contact: String? = `in`.readString()
            var isDemo: Boolean? = null
            val isDemoDef = `in`.readInt()
            // A zero flag means no value int follows, so isDemo stays null and the next read is
            // demoMessage.
            if (isDemoDef != 0) {
                isDemo = `in`.readInt() != 0
            }
            val demoMessage: String? = `in`.readString()
            return Partner(name, website, logo, appLogo, contact, isDemo, demoMessage)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Partner> = Creator()
    }
}

package cz.garrolix.androidapi.util

import android.os.Build

import java.net.URLEncoder
import java.util.Locale

object MiscUtils {

    /**
     * Form encoding in UTF-8, so a space becomes "+".
     */
    @JvmStatic
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

    @JvmStatic
    fun isStringEmptyOrNull(value: String?) = value.isNullOrEmpty()

    /**
     * @return brand and model, e.g. "samsung:sch-i535"
     */
    @JvmStatic
    fun getProductName() = (Build.MANUFACTURER ?: "unknown") + ":" + (Build.MODEL ?: "unknown")

    @JvmStatic
    fun getSystemLanguageISO639(): String = Locale.getDefault().language
}

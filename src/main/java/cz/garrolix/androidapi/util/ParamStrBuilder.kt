/*
 * Joins map entries into key=value pairs with ampersands, passing only values through
 * MiscUtils.urlEncode.
 */
package cz.garrolix.androidapi.util

class ParamStrBuilder {

    fun createParamStr(paramMap: Map<String, String>): String {
        val entriesStr = paramMap.map { "${it.key}=${MiscUtils.urlEncode(it.value)}" }
        return entriesStr.joinToString(separator = "&")
    }
}

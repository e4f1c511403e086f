/*
 * Represents a failed API call as a category from Type, with an optional free-text detail and an
 * optional underlying cause. The exception message is the Type's name. Moshi maps server error
 * strings to Type through the @Json names.
 */
package cz.garrolix.androidapi.exception

import com.squareup.moshi.Json

class ApiCallException @JvmOverloads constructor(
    val type: Type, val detail: String? = null, override val cause: Throwable? = null
) : Exception(type.toString(), cause) {

    /**
     * Lets callers pass only a type and a cause, leaving detail null.
     */
    constructor(type: Type, cause: Throwable) : this(type, null, cause)

    enum class Type {

        // These two constants have no @Json name, so Moshi matches them only by their constant
        // names, such as "CONNECTION_FAILED".
        CONNECTION_FAILED,
        API_NOT_CONSISTENT,

        @Json(name = "unknown")
        UNKNOWN,

        @Json(name = "bad type")
        BAD_TYPE,

        @Json(name = "not logged")
        NOT_LOGGED,

        @Json(name = "bad login")
        BAD_LOGIN,

        @Json(name = "inactive")
        INACTIVE,

        @Json(name = "device limit reached")
        DEVICE_LIMIT_REACHED,

        @Json(name = "pairing limit reached")
        PAIRING_LIMIT_REACHED,

        @Json(name = "invalid token")
        INVALID_TOKEN,

        @Json(name = "not linked")
        NOT_LINKED,

        @Json(name = "over limit")
        OVER_LIMIT,

        @Json(name = "deprecated")
        DEPRECATED,

        @Json(name = "invalid item")
        INVALID_ITEM,

        @Json(name = "not allowed")
        NOT_ALLOWED,

        @Json(name = "bad category")
        BAD_CATEGORY
    }
}

/*
 * Exception carrying a message plus a separate detail text that defaults to the empty string.
 */
package cz.garrolix.androidapi.exception

@Deprecated("")
class ErrorResponseException : Exception {

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, throwable: Throwable?) : super(message, throwable)
    constructor(throwable: Throwable?) : super(throwable)
    /**
     * Only this constructor sets the detail.
     */
    constructor(message: String?, detailMessage: String) : super(message) {
        this.detailMessage = detailMessage
    }

    var detailMessage = ""

    /**
     * Maps the empty default to null, so "" reads as null.
     */
    val detailMessageNullable: String?
        get() = if (detailMessage.isNotEmpty()) detailMessage else null
}

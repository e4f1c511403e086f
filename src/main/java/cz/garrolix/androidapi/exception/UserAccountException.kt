/*
 * Exception holding a message plus a detail text that defaults to empty and is set only by the
 * (message, detailMessage) constructor.
 */
package cz.garrolix.androidapi.exception

@Deprecated("")
class UserAccountException : Exception {

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, detailMessage: String) : super(message) {
        this.detailMessage = detailMessage
    }

    var detailMessage: String = ""

    /**
     * An empty detail is reported here as null.
     */
    val detailMessageNullable: String?
        get() = if (detailMessage.isNotEmpty()) detailMessage else null
}

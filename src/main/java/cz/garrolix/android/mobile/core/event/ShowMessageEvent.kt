/*
 * Event asking to show a message, an error or both; the secondary constructors leave the missing
 * part null, and the exception-only form uses ERROR.
 */
package cz.garrolix.android.mobile.core.event

class ShowMessageEvent(
        val type: Type,
        val message: String?,
        val exception: Throwable?
) {

    enum class Type {
        NOTICE, IMPORTANT_NOTICE, WARNING, ERROR
    }

    constructor(type: Type, message: String) : this(type, message, null)
    constructor(type: Type, exception: Throwable?) : this(type, null, exception)
    constructor(exception: Throwable?) : this(Type.ERROR, null, exception)
}

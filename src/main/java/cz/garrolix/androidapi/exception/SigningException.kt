/*
 * Signals a request-signing failure for one of four reasons, and each reason's errorString becomes
 * the exception message.
 */
package cz.garrolix.androidapi.exception

class SigningException(val type: Type) : Exception(type.errorString) {

    enum class Type(val errorString: String) {
        KEY_NOT_FOUND("key not found"),
        KEY_EXPIRED("key expired"),
        BAD_REQUEST_TIME("bad request time"),
        INCORRECT_HASH("incorrect hash")
    }
}

/*
 * Holds the outcome of one HTTP call. The failure constructor leaves both the body and the final
 * URL null.
 */
package cz.garrolix.androidapi.callrunner

class SimpleCallResult {
    val isSuccess: Boolean
    val responseBody: String?
    val finalRequestUrl: String?

    constructor(success: Boolean, responseBody: String, finalRequestUrl: String) {
        isSuccess = success
        this.responseBody = responseBody
        this.finalRequestUrl = finalRequestUrl
    }

    constructor(success: Boolean) {
        isSuccess = success
        responseBody = null
        finalRequestUrl = null
    }
}

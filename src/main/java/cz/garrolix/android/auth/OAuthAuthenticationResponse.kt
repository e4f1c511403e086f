package cz.garrolix.android.auth

/**
 * Result of asking the provider for the user's identity; credentials are set on success.
 */
class OAuthAuthenticationResponse @JvmOverloads constructor(
        val status: Status,
        val credentials: OAuthCredentials? = null
) {

    enum class Status {
        SUCCESS,
        AUTHENTICATION_ERROR
    }
}

package cz.garrolix.android.auth

/**
 * Identity given by an OAuth provider.
 */
class OAuthCredentials(
        val service: OAuthService,
        val userID: String,
        val authToken: String,
        val name: String,
        val email: String,
        val profileImage: String
)

package cz.garrolix.android.auth

/**
 * OAuth providers, with the name the API uses for each.
 */
enum class OAuthService(val asString: String) {
    FACEBOOK("facebook")
}

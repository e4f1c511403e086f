/*
 * Exposes a player's capabilities; ChromecastPlayerInfo and ExoPlayerInfo implement it.
 */
package cz.garrolix.android.mobile.media.player

interface PlayerInfoProvider {
    val playerCapabilities: PlayerCapabilities
}

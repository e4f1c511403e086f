package cz.garrolix.android.mobile.core.containers

/**
 * Whether a Chromecast session is playing.
 */
object CastingStatus {

    var isCasting = false

    @JvmName("isCastingNow")
    fun isCasting() = isCasting
}

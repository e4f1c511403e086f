package cz.garrolix.android.common.util

import dagger.Reusable
import javax.inject.Inject

/**
 * Read-only view of the singleton PinUtil, so it cannot change the flag.
 */
@Reusable
class PinInfo @Inject constructor(private val pinUtil: PinUtil) {

    /**
     * Returns PIN unlocked info for current application session.
     * PIN code has to be checked for current session before showing protected content to user.
     */
    val isPinUnlocked: Boolean
        get () = pinUtil.isPinUnlocked
}

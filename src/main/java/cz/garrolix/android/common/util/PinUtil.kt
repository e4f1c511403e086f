package cz.garrolix.android.common.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held only in memory, so each new process starts locked.
 */
@Singleton
class PinUtil @Inject constructor() {

    /**
     * Returns PIN unlocked info for current application session.
     * PIN code has to be checked for current session before showing protected content to user.
     */
    var isPinUnlocked = false

}

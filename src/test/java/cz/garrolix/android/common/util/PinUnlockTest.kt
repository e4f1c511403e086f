/*
 * Checks that PinInfo reads the unlock state live from the PinUtil it wraps rather than keeping a
 * value from construction. A fresh PinUtil starts locked, and PinInfo follows each later change in
 * both directions.
 */
package cz.garrolix.android.common.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinUnlockTest {

    @Test
    fun sessionStartsLockedAndPinInfoFollowsUnlockAndRelock() {
        val pinUtil = PinUtil()
        val pinInfo = PinInfo(pinUtil)
        assertFalse(pinInfo.isPinUnlocked)

        pinUtil.isPinUnlocked = true
        assertTrue(pinInfo.isPinUnlocked)

        pinUtil.isPinUnlocked = false
        assertFalse(pinInfo.isPinUnlocked)
    }
}

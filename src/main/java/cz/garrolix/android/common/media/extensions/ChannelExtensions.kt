/*
 * A channel counts as locked if it is PIN-locked or lockable, unless the PIN is unlocked.
 */
package cz.garrolix.android.common.media.extensions

import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.androidapi.model.Channel

fun Channel.isLocked(pinInfo: PinInfo): Boolean {
    return (locked == Channel.Locked.PIN || isLockable) && !pinInfo.isPinUnlocked
}

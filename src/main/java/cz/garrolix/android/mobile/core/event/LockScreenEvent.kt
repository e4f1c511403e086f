package cz.garrolix.android.mobile.core.event

/**
 *
 * Published to request locking/unlocking the screen.
 *
 */
class LockScreenEvent(var doLock: Boolean)

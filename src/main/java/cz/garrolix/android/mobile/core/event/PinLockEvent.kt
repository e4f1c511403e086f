/*
 * Carries one boolean lock flag, read through a Kotlin getter.
 */
package cz.garrolix.android.mobile.core.event

class PinLockEvent(val isLocked: Boolean)

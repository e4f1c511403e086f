/*
 * Carries a single read-only flag, isAllowed, fixed at construction.
 */
package cz.garrolix.android.event

class FullscreenModeAllowedEvent(val isAllowed: Boolean)

/*
 * Has no state, so any instance can replace another.
 */
package cz.garrolix.android.event

class PipActionsRefreshEvent()

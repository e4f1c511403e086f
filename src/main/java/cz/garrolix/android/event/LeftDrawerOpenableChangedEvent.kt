/*
 * Has no fields or methods; instances differ only by class.
 */
package cz.garrolix.android.event

class LeftDrawerOpenableChangedEvent()

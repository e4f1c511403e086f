/*
 * Takes no parameters and has no fields; all instances are equivalent.
 */
package cz.garrolix.android.event

class ToolbarVisibilityChangedEvent()

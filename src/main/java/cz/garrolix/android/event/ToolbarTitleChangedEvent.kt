/*
 * Declares no properties; the class itself is the whole payload.
 */
package cz.garrolix.android.event

class ToolbarTitleChangedEvent()

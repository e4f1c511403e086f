/*
 * Empty-bodied class: its constructor takes no arguments and stores nothing.
 */
package cz.garrolix.android.event

class ToolbarIconsChangedEvent()

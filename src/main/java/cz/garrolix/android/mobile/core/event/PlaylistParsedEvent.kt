/*
 * Has no fields; receivers can act only on its type.
 */
package cz.garrolix.android.mobile.core.event

class PlaylistParsedEvent()

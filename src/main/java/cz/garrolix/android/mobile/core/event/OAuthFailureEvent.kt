/*
 * Event carrying an OAuth failure message; as a data class, instances compare by message.
 */
package cz.garrolix.android.mobile.core.event

data class OAuthFailureEvent(val message: String)

/*
 * Carries one boolean connection flag, exposed to Java as a field.
 */
package cz.garrolix.android.mobile.core.event

class NetworkChangeEvent(@JvmField val isConnected: Boolean)

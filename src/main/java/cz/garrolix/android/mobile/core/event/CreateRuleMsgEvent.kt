/*
 * Carries one nullable message string, exposed to Java as a field.
 */
package cz.garrolix.android.mobile.core.event

class CreateRuleMsgEvent(@JvmField val msg: String?)

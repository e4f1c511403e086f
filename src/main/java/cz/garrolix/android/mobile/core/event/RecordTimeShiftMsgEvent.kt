/*
 * Holds a single nullable message string as a plain Java field.
 */
package cz.garrolix.android.mobile.core.event

class RecordTimeShiftMsgEvent(@JvmField val msg: String?)

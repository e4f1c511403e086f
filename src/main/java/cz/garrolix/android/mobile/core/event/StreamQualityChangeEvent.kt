/*
 * Event with no data; receiving it is itself the signal.
 */
package cz.garrolix.android.mobile.core.event

class StreamQualityChangeEvent()

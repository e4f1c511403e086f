/*
 * Carries the search string, the single field of this event.
 */
package cz.garrolix.android.mobile.vod.event

class VodSearchEvent(val searchStr: String)

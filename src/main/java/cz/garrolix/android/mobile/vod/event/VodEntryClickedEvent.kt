/*
 * Carries the VodEntry that was clicked to whichever handler takes this event.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.androidapi.model.vod.VodEntry

class VodEntryClickedEvent(val vodEntry: VodEntry)

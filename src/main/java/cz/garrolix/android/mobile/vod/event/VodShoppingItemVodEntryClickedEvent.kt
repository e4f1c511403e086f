/*
 * Carries the VodEntry for a click on an entry within a shopping item.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.androidapi.model.vod.VodEntry

class VodShoppingItemVodEntryClickedEvent(val vodEntry: VodEntry)

/*
 * Carries the clicked VOD category and where the click came from: DRAWER or ALL_CATEGORIES.
 */
package cz.garrolix.android.mobile.vod.event

import cz.garrolix.androidapi.model.vod.VodCategory

class VodCategoryClickedEvent(val vodCategory: VodCategory, val source: Source) {

    enum class Source {
        DRAWER, ALL_CATEGORIES
    }
}

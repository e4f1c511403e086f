/*
 * One constant per kind of screen, from HOME to WEB_VIEW, ten in all.
 */
package cz.garrolix.android.screenmanager

enum class ScreenType {
    HOME,
    VIDEO,
    EPG,
    VOD_ENTRY,
    VOD_ENTRIES,
    VOD_ALL_CATEGORIES,
    VOD_SHOPPING_ITEM,
    VOD_SHOPPING_ITEMS,
    ORDER_COMPLETE,
    WEB_VIEW
}

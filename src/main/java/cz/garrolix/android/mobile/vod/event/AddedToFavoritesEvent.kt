/*
 * Carries no fields, so only its type tells this event apart from others.
 */
package cz.garrolix.android.mobile.vod.event

class AddedToFavoritesEvent()

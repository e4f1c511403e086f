/*
 * Event carrying the Playback to be started.
 */
package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playback

class StartPlaybackEvent(val playback: Playback)

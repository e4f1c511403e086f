/*
 * Requests playing a Playable; Java callers that omit forceFullscreen get true.
 */
package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playable

class RequestPlaybackEvent @JvmOverloads constructor(val playable: Playable, val forceFullscreen: Boolean = true)

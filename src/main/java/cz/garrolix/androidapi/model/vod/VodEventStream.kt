/*
 * Presents a VOD event and its stream as a playable item, using the event id as a string, the
 * episode as the title, and the drm flag.
 */
package cz.garrolix.androidapi.model.vod

import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.Stream

class VodEventStream(
    val event: VodEvent,
    val stream: Stream,
    val drm: Boolean
) : PlayBase {

    override val id: String
        get() = event.id.toString()

    override val title: String?
        get() = event.episode

    override val isPlayBaseWithDrm: Boolean
        get() = drm
}

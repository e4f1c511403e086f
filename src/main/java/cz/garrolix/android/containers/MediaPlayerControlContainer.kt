/*
 * Singleton holding one MediaController, null until some code assigns it.
 */
package cz.garrolix.android.containers

import cz.garrolix.android.common.media.controller.MediaController

object MediaPlayerControlContainer {

    var player: MediaController? = null
}

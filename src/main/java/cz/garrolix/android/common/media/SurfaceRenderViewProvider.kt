/*
 * Holds a render view given at construction, which may be null, and returns it unchanged.
 */
package cz.garrolix.android.common.media

import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView

class SurfaceRenderViewProvider(private val surfaceRenderView: SurfaceRenderView?) {

    fun getSurfaceRenderView(): SurfaceRenderView? = surfaceRenderView
}

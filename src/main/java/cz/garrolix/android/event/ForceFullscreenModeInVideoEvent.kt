/*
 * Has no fields; an instance carries no data beyond its type.
 */
package cz.garrolix.android.event

class ForceFullscreenModeInVideoEvent()

/*
 * Stateless class; whatever it conveys lies in its type.
 */
package cz.garrolix.android.event

class RightDrawerOpenableChangedEvent()

/*
 * Empty class with no properties; only its type carries meaning.
 */
package cz.garrolix.android.event

class GoBackEvent()

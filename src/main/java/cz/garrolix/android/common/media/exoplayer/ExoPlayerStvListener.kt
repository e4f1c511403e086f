/*
 * An empty interface with no members, so implementing it adds no methods to a class.
 */
package cz.garrolix.android.common.media.exoplayer

interface ExoPlayerStvListener

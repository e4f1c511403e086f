/*
 * The sealed common root of the audio and subtitle track types.
 */
package cz.garrolix.android.common.media.tracks

sealed class Track

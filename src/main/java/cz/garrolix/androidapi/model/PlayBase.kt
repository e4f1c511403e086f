package cz.garrolix.androidapi.model

/**
 * What a playback is built on: a channel, a record, a timeshift or a VOD stream.
 */
interface PlayBase {
    val id: String
    val title: String?
    val isPlayBaseWithDrm: Boolean
}

/*
 * Process-wide holder of the device channel playlist, with a one-shot latch that lets other
 * threads block until a playlist first arrives. setChannels stores the list, drops the cached map
 * and the extra channels, and counts the latch down. waitForPlaylist and its Completable form
 * block on that latch. Lookups by id, program or record all go through the private
 * getChannel(String), which checks extraChannels before the playlist. resetLatch makes later waits
 * block again until the next setChannels call.
 */
package cz.garrolix.android.mobile.core.containers

import cz.garrolix.android.repository.getRadioChannels
import cz.garrolix.android.repository.getTvChannels
import cz.garrolix.android.repository.toChannelMap
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record

import io.reactivex.Completable

import java.util.HashMap
import java.util.concurrent.CountDownLatch

import timber.log.Timber

object PlaylistContainer {

    private var devicePlaylist: List<Channel>? = null
    private var channelMap:     Map<String,Channel>? = null

    /**
     * Starts at a count of one, so the first setChannels opens it for good; later countDown calls
     * leave it at zero until resetLatch swaps in a new latch.
     */
    var latch = CountDownLatch(1)

    /**
     * Channels held outside the playlist; a lookup checks this map first, so an entry here wins
     * over a playlist channel with the same id. It is emptied on each new playlist.
     */
    val extraChannels: HashMap<String,Channel> = HashMap()

    /**
     *
     * Sets new playlist, resets maps and extra channel map.
     *
     */
    private fun setDevicePlaylist(value: List<Channel>) {
        this.devicePlaylist = value

        // Dropping the cached map together with the list keeps it from describing an older
        // playlist.
        this.channelMap = null
        this.extraChannels.clear()

        // Counted down last, so a thread released from waitForPlaylist already sees the new list
        // and the emptied extras.
        latch.countDown()
    }

    /**
     *
     * Sets new playlist, resets maps and extra channel map.
     * Alias for setDevicePlaylist.
     *
     */
    fun setChannels(channels: List<Channel>) {
        setDevicePlaylist(channels)
    }

    /**
     *
     * Gets TV channels.
     *
     */
    fun getTvChannels(): List<Channel>? {
        // Null until setChannels has been called; after that the list is derived from the stored
        // playlist on each call.
        return this.devicePlaylist?.let { devicePlaylist ->
            devicePlaylist.getTvChannels()
        }
    }

    /**
     *
     * Gets radio channels
     *
     */
    fun getRadioChannels(): List<Channel>? {
        return this.devicePlaylist?.let { devicePlaylist ->
            devicePlaylist.getRadioChannels()
        }
    }

    private fun getChannelMap(): Map<String,Channel>? {
        return this.devicePlaylist?.let { devicePlaylist ->
            return this.channelMap ?: {
                val map: Map<String,Channel> = devicePlaylist.toChannelMap()
                this.channelMap = map
                map
            }()
        }
    }

    /**
     *
     * Gets channel by id.
     *
     */
    private fun getChannel(channelId: String): Channel? {
        val extraChannel: Channel? = this.extraChannels[channelId]

        // Falls back to the playlist only when no extra channel has this id; the playlist is
        // turned into an id map on each call, and null comes back if no playlist is set or the id
        // is absent.
        if (extraChannel == null) {
            return this.devicePlaylist?.let { devicePlaylist ->
                devicePlaylist.toChannelMap()
            }?.let { it[channelId] }
        }
        return extraChannel
    }

    /**
     *
     * Gets Channel entity for the given [channelId].
     *
     */
    fun getChannelById(channelId: String): Channel? {
        return getChannel(channelId)
    }

    /**
     *
     * Gets Channel entity for the given [program].
     *
     */
    fun getChannel(program: Program): Channel? {
        // A program without a channelId yields null without any lookup.
        return program.channelId?.let { getChannel(it) }
    }

    /**
     *
     * Gets channel entity for the given [record].
     *
     */
    fun getChannel(record: Record): Channel? {
        return record.channelId?.let { getChannel(it) }
    }


    /**
     *
     * Waits until PlaylistContainer is initialized.
     *
     */
    fun waitForPlaylist() {
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // An interrupt is logged and the method returns normally, so the playlist may still be
            // unset afterwards.
            Timber.e(e, "InterruptedException")
        }
    }

    fun waitForPlaylistCompletable(): Completable {
        // The wait runs only on subscription and blocks the subscribing thread until the latch
        // opens.
        return Completable.fromCallable { this.waitForPlaylist() }
    }

    fun resetLatch() {
        // Only the latch is replaced; the stored playlist and extra channels stay as they are.
        this.latch = CountDownLatch(1)
    }
}

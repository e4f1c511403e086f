/*
 * Serves the channel list for IP playback by fetching the HLS playlist through the API and caching
 * it in BaseRepository under one key. Stream quality sets the requested logo size, and
 * channelLimit then trims the cached list on every read. Sending a new channel sort drops that
 * cache key first, so the next getChannels call builds the playlist request again.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.util.Security
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.Channel
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

@Reusable
class IpChannelRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val security: Security,
    private val api: ApiCalls,
    @Named("streamQuality") private val streamQuality: Int,
    @Named("capabilities") private val capabilities: @JvmSuppressWildcards Capabilities,
    @Named("channelLimit") private val channelLimit: Int
) : ChannelRepositoryCore {

    companion object {
        private const val KEY_PLAYLIST = "playlist"

        private const val LOGO_SIZE_LOW = 96
        private const val LOGO_SIZE_MEDIUM = 256
        private const val LOGO_SIZE_HIGH = 512
    }

    /**
     * The ranges overlap at 40, and the first branch wins, so 40 gives 96 and 41 gives 256. 60
     * gives 256, while 61, or any negative value, gives 512.
     */
    private val logoSize: Int
        get() = when(streamQuality) {
            in 0..40 -> LOGO_SIZE_LOW
            in 40..60 -> LOGO_SIZE_MEDIUM
            else -> LOGO_SIZE_HIGH
        }

    /**
     * A negative limit keeps every channel. A limit of 0 gives an empty list, and 5 keeps the
     * first five channels in playlist order.
     */
    private fun limit(channels: List<Channel>): List<Channel> {
        return if (channelLimit >= 0) {
            channels.take(channelLimit)
        } else {
            channels
        }
    }

    /**
     * The full channel list is cached, and the limit is applied only afterwards in getChannels.
     */
    private val playlist: Single<List<Channel>>
        get() = baseRepository.cachedSingle(KEY_PLAYLIST, api.getPlaylistAtv(
                security.uuid,
                streamQuality,
                true,
                "m3u8",
                logoSize,
                true,
                true,
                capabilities.capabilities,
                null,
                "widevine",
                true).map { playlist -> playlist.channels })

    override fun getChannels(): Single<List<Channel>> =
            playlist.map { channels -> limit(channels) }

    override fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable {
        // The key is cleared as soon as this method runs, before the returned Completable is
        // subscribed or the sort request completes.
        clearCache()
        return baseRepository.uncachedCompletable(api.sendChannelSort(channels, channelType))
    }

    override fun clearCache() {
        baseRepository.clearKeys(KEY_PLAYLIST)
    }
}

/*
 * Exposes the app's channel list and lookups built on it, with every query funnelled through
 * IpChannelRepository.getChannels() and then reshaped in a map step. TV/radio filtering and id
 * indexing come from the list extensions in ChannelUtils, and sorting and cache clearing are
 * passed straight to the same delegate.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.EMPTY_SINGLE
import cz.garrolix.androidapi.model.Channel
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class ChannelRepository @Inject constructor(private val ipChannelRepository: IpChannelRepository) {

    fun getChannels(): Single<List<Channel>> = ipChannelRepository.getChannels()

    fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable {
        return ipChannelRepository.sendChannelSort(channels, channelType)
    }

    fun getTvChannels(): Single<List<Channel>> = getChannels().map { it.getTvChannels() }

    fun getRadioChannels(): Single<List<Channel>> = getChannels().map { it.getRadioChannels() }

    fun getIdToChannelMap(): Single<Map<String, Channel>> = getChannels().map { it.toChannelMap() }

    /**
     * A null id skips the channel fetch and returns EMPTY_SINGLE(); an id with no match yields an
     * empty Optional rather than an error.
     */
    fun getChannelByIdOptional(channelId: String?): Single<Optional<Channel>> = channelId?.let { getChannels().map { it.toChannelMap()[channelId].toOptional() } } ?: EMPTY_SINGLE()

    /**
     * The exception is thrown inside map, so a missing channel arrives as the Single's onError.
     */
    fun getChannelById(channelId: String?): Single<Channel> = getChannelByIdOptional(channelId).map { it.orNull ?: throw NoSuchElementException("No channel with ID $channelId was found") }

    /**
     * Returns the first channel whose channelPosition matches, or null when none does.
     */
    fun getChannelByPosition(position: Int): Single<Channel?> =
            getChannels().map { channels ->
                channels.find { it.channelPosition == position }
            }

    fun clearCache() {
        ipChannelRepository.clearCache()
    }
}

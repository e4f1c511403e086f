package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.model.Channel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementations also provide the cache clearing that Repository declares.
 */
interface ChannelRepositoryCore : Repository {
    fun getChannels(): Single<List<Channel>>

    /**
     * Sends the order of channels of given type to the API.
     */
    fun sendChannelSort(channels: List<Channel>, channelType: Channel.ChannelType): Completable
}

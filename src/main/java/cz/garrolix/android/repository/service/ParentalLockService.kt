/*
 * Sends parental PIN lock and unlock requests through the API via uncachedCompletable, and after a
 * request completes, clears the channel and PVR repository caches. The service keeps no cache of
 * its own, so its clearCache does nothing.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.android.repository.ChannelRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls

import dagger.Reusable

import io.reactivex.Completable

import javax.inject.Inject

@Reusable
class ParentalLockService @Inject constructor(
		private val api: ApiCalls,
		private val baseRepository: BaseRepository,
		private val channelsRepository: ChannelRepository,
		private val pvrRepository: PvrRepository
) : Repository {
	fun pinLock(): Completable {
		val observable = api.pinLock()
		return baseRepository.uncachedCompletable(observable)
				.doOnComplete {
					channelsRepository.clearCache()
					pvrRepository.clearCache()
				}
	}

	fun pinUnlock(pin: String): Completable {
		// The second argument to pinUnlock is always passed as false here.
		val observable = api.pinUnlock(pin, false)
		return baseRepository.uncachedCompletable(observable)
				.doOnComplete {
					channelsRepository.clearCache()
					pvrRepository.clearCache()
				}
	}

	override fun clearCache() {}
}

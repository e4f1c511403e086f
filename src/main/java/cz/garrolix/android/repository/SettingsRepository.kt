/*
 * Serves the list of stream qualities from the API through the shared cache under one fixed key,
 * and drops that key when asked to clear its cache.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.StreamQuality
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class SettingsRepository @Inject constructor(private val baseRepository: BaseRepository,
                                             private val api: ApiCalls) : Repository {
    companion object {
        private const val KEY_QUALITIES = "qualities"
    }
    /**
     * cachedSingle gets no TTL argument here, unlike the timed-data and time-shift lookups.
     */
    fun getStreamQualities(): Single<List<StreamQuality>> = baseRepository.cachedSingle(KEY_QUALITIES, api.streamQualities)

    override fun clearCache() {
        baseRepository.clearKeys(KEY_QUALITIES)
    }
}

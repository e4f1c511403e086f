/*
 * Gives uncached access to the user's info and to the result of a widevine DRM registration, both
 * passed through BaseRepository.uncachedSingle. Its clearCache is empty because it stores nothing
 * in the cache.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.UserInfo
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class UserRepository @Inject constructor(private val baseRepository: BaseRepository,
                                         private val api: ApiCalls) : Repository {
    fun getUserInfo(): Single<UserInfo> =
            baseRepository.uncachedSingle(api.userInfo)

    fun getDrmRegistrationResult(): Single<DrmRegistrationResult> {
        // The cast widens Success to DrmRegistrationResult so that onErrorReturn can emit an Error
        // of the same type. An API failure thus arrives as an Error value rather than failing the
        // Single.
        val drmRegistrationResultObservable = api.drmRegistration("widevine")
                .map { drmRegistration -> DrmRegistrationResult.Success(drmRegistration) as DrmRegistrationResult }
                .onErrorReturn { throwable -> DrmRegistrationResult.Error(throwable) }
        return baseRepository.uncachedSingle(drmRegistrationResultObservable)
    }

    override fun clearCache() {}
}

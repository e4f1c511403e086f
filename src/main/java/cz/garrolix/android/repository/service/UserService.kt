/*
 * Wraps the account and pairing calls of ApiCalls so that each one goes through BaseRepository's
 * uncached single or completable helper. The device identity sent with these calls comes from the
 * injected device type and version name, plus values read from android.os.Build when the service
 * is built. The only combined flow is the three-argument deviceLogin. It maps the token from the
 * two-argument overload into AccountData and can pass the token to the API first.
 */
package cz.garrolix.android.repository.service

import android.os.Build

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.model.DevicePairing
import cz.garrolix.androidapi.model.PairingState
import cz.garrolix.androidapi.model.StartPairing

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

@Reusable
class UserService @Inject constructor(
        private val api: ApiCalls,
        private val baseRepository: BaseRepository,
        @Named("deviceType") private val deviceType: String,
        @Named("versionName") private val versionName: String
) : Repository {
    /**
     * Nothing to clear: the service holds no cached results, only fixed device values.
     */
    override fun clearCache() {
    }

    /**
     * Read once per instance; a null serial falls back to an empty string, so the API calls always
     * receive a non-null String.
     */
    @Suppress("DEPRECATION")
    private val serial = Build.SERIAL ?: ""
    @Suppress("DEPRECATION")
    private val product = Build.PRODUCT ?: ""

    private val UNKNOWN = "unknown"
    /**
     * Joins manufacturer, model and product with colons, using "unknown" for any null part; for
     * example, values A, null and C give "A:unknown:C".
     */
    private val productName = (Build.MANUFACTURER ?: UNKNOWN) + ':' + (Build.MODEL ?: UNKNOWN) + ':' + (Build.PRODUCT ?: UNKNOWN)

    fun registerUser(email: String): Single<DevicePairing> {
        return baseRepository.uncachedSingle(
                api.registerUser(email, product, serial)
                .map { auth -> auth.devicePairing ?: throw UserAccountException() }
        )
    }

    fun startPairing(): Single<StartPairing> {
        // Sends the composite productName, while registerUser sends only the raw product value.
        return baseRepository.uncachedSingle(api.startPairing(productName, serial))
    }

    fun createPairing(email: String, password: String): Single<DevicePairing> {
        return baseRepository.uncachedSingle(api.createPairingAtv(email, password, deviceType, serial))
    }

    fun pairingState(deviceId: String, password: String): Single<PairingState> {
        return baseRepository.uncachedSingle(api.pairingState(deviceId, password))
    }

    fun deviceLogin(deviceId: String, password: String): Single<String> {
        return baseRepository.uncachedSingle(api.deviceLoginAtv(deviceId, password, versionName))
    }

    /**
     * Builds on the two-argument overload, so the call still goes through uncachedSingle; the
     * token is saved only on a successful login and only when saveToken is true, before
     * AccountData is emitted.
     */
    fun deviceLogin(deviceId: String, password: String, saveToken: Boolean): Single<AccountData> {
        return deviceLogin(deviceId, password)
                .map { token ->
                    if (saveToken) api.updateAuthToken(token)
                    AccountData(deviceId, password, token)
                }
    }

    fun deletePairing(deviceId: String, password: String): Completable {
        return baseRepository.uncachedCompletable(api.deletePairingAtv(deviceId, password))
    }

    fun changeEmail(deviceId: String, password: String, newEmail: String): Completable {
        return baseRepository.uncachedCompletable(api.changeEmail(deviceId, password, newEmail))
    }

    fun resendActivationEmail(deviceId: String, password: String): Completable {
        return baseRepository.uncachedCompletable(api.resendActivationEmail(deviceId, password))
    }

}

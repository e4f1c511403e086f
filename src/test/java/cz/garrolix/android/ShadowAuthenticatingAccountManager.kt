/*
 * Replaces Robolectric's AccountManager.getAuthToken so that a token the shadow does not hold
 * comes from the app's own authenticator service. On a miss, it finds the one service in the app's
 * package that answers the authenticator intent and creates it on the main looper. It then calls
 * that service's binder directly and stores any token returned, so the next request for the same
 * account and type is served from the stored tokens. The caller gets a future that is already
 * complete.
 */
package cz.garrolix.android

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccountManager

/**
 * Robolectric's AccountManager hands out only the auth tokens set on it. Like Android's account
 * manager service, this one asks the authenticator service of the manifest for a token it does
 * not hold and keeps what it gets.
 */
@Implements(AccountManager::class)
class ShadowAuthenticatingAccountManager : ShadowAccountManager() {

    @Implementation
    override fun getAuthToken(account: Account, authTokenType: String, options: Bundle?, notifyAuthFailure: Boolean,
                              callback: AccountManagerCallback<Bundle>?, handler: Handler?): AccountManagerFuture<Bundle> {
        // A token already stored for this account and type goes through the shadow's usual path,
        // and the authenticator is not contacted.
        if (peekAuthToken(account, authTokenType) != null) {
            return super.getAuthToken(account, authTokenType, options, notifyAuthFailure, callback, handler)
        }
        val app = RuntimeEnvironment.getApplication()
        // The authenticator is called directly, without the system account service in between, so
        // the app is given the ACCOUNT_MANAGER permission before the call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // single() throws unless exactly one service in the app's own package answers the
        // authenticator action.
        val serviceClass = Class.forName(app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name)
        // Services are created on the main thread; the token is asked for on a background one.
        @Suppress("UNCHECKED_CAST")
        val binding = FutureTask { Robolectric.buildService(serviceClass as Class<Service>, intent).create().get().onBind(intent) }
        // get() blocks until the main looper runs the posted task, then returns the binder that
        // onBind gave.
        Handler(Looper.getMainLooper()).post(binding)
        val binder = binding.get()
        // Only onResult replaces this bundle, so an error or a continued request leaves an empty
        // bundle with no token.
        var result = Bundle()
        IAccountAuthenticator.Stub.asInterface(binder).getAuthToken(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String?) {}
        }, account, authTokenType, options ?: Bundle())
        // Only a reply carrying KEY_AUTHTOKEN is stored, and once stored the next call takes the
        // early return at the top.
        result.getString(AccountManager.KEY_AUTHTOKEN)?.let { setAuthToken(account, authTokenType, it) }
        // The authenticator has already answered at this point, so the future reports done and
        // never cancels. The callback and handler are not used on this path.
        return object : AccountManagerFuture<Bundle> {
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun getResult() = result
            override fun getResult(timeout: Long, unit: TimeUnit?) = result
        }
    }
}

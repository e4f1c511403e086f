/*
 * Answers the account manager for the app's account. getAuthToken checks connectivity, reads the
 * stored user for the account and runs a device login. addAccount points the caller to
 * LoginActivity. The remaining callbacks throw UnsupportedOperationException. The five injected
 * fields start unset, so they must be filled, as AuthenticatorService does, before getAuthToken
 * runs.
 */
package cz.garrolix.android.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.ApiNew;
import cz.garrolix.androidapi.callrunner.ApiCallResult;

import javax.inject.Inject;

/**
 * The app account's authenticator. Its auth token is an API session, got by a device login with
 * the credentials kept with the account. A refused login comes back as an intent carrying the
 * server's error (ApiNew.ERROR_TYPE_KEY, ApiNew.ERROR_MESSAGE_KEY).
 */
public class StvAccountAuthenticator extends AbstractAccountAuthenticator {

    @Inject ApiCalls mApi;
    @Inject AccountManager mAccountManager;
    @Inject NetInfo mNetInfo;
    @Inject AppVersionUtil mAppVersionUtil;
    @Inject AccountInfo mAccountInfo;

    private final Context mContext;

    public StvAccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        Bundle result = new Bundle();
        // Without a connection no login is attempted, and the bundle carries the account manager's
        // network error code and a short message instead.
        if (!mNetInfo.isConnected()) {
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "not connected");
            return result;
        }
        // The user stored for this account supplies the device ID and password, which are sent
        // together with the current app version name.
        User user = mAccountInfo.getUser(account);
        ApiCallResult<String> login = mApi.deviceLoginSync(user.deviceId, user.password, mAppVersionUtil.getVersionName());
        // On success the bundle holds the account name, the account type and the string returned
        // by the login as the token, and it is returned to the caller.
        if (login.isSuccess()) {
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, login.getResult());
        } else {
            // On failure no token is set. The intent names no activity to start and only carries
            // the error type and detail as extras.
            Intent error = new Intent();
            error.putExtra(ApiNew.ERROR_TYPE_KEY, login.getError());
            error.putExtra(ApiNew.ERROR_MESSAGE_KEY, login.getErrorDetail());
            result.putParcelable(AccountManager.KEY_INTENT, error);
        }
        return result;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Bundle result = new Bundle();
        // No account is created here. The result is an intent for LoginActivity, so adding an
        // account continues in that screen.
        result.putParcelable(AccountManager.KEY_INTENT, new Intent(mContext, LoginActivity.class));
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // This callback and the ones below are not offered; each throws instead of returning a
        // bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}

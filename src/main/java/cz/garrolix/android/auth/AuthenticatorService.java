/*
 * Exposes the account authenticator's binder to the system. onCreate builds
 * StvAccountAuthenticator with this service as its context and injects its fields, and onBind
 * returns that authenticator's binder.
 */
package cz.garrolix.android.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cz.garrolix.android.dependencies.ComponentUtil;

/**
 * Hands StvAccountAuthenticator to Android's account manager (see the manifest).
 */
public class AuthenticatorService extends Service {

    private StvAccountAuthenticator mAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthenticator = new StvAccountAuthenticator(this);
        ComponentUtil.getApplicationComponent(this).inject(mAuthenticator);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}

/*
 * Runs account pairing, the Facebook profile lookup and OAuth account linking as RxJava
 * observables. Each public method wraps a private live chain with prepare1TimeObservable under a
 * cache key, and the live chain is registered with prepareLiveObservable under the same key, so
 * both layers refer to one cache entry. Both pairing flows first delete the pairing stored in
 * AccountPreferences and then create a new one. The linking flow reuses the regular pairing chain,
 * logs the new device in and then links the OAuth account.
 */
package cz.garrolix.android.repository;

import android.content.Context;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import cz.garrolix.android.auth.OAuthAuthenticationResponse;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthLinkingResponse;
import cz.garrolix.android.auth.OAuthService;
import cz.garrolix.android.auth.RxFacebook;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.repository.BaseRepository;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Provides all calls that are related to authentication (e.g. pairing).
 */
@Singleton
public class LoginRepository extends BaseRepository {

    /**
     * The linking flow also touches CACHE_REGULAR_PAIRING, because it runs regularPairingLive
     * inside its own chain.
     */
    private static final String CACHE_OAUTH_PAIRING = "oAuthPairing";
    private static final String CACHE_REGULAR_PAIRING = "regularPairing";
    private static final String CACHE_GRAPH_REQUEST = "graphRequest";
    private static final String CACHE_OAUTH_LINKING = "oAuthLinking";

    @Inject
    AccountPreferences mAccountPreferences;
    @Inject
    ApiCalls mApi;
    @Inject
    Security mSecurity;
    @Inject
    AppVersionUtil mAppVersionUtil;

    /**
     * The injected fields are filled here from the application component, so an instance built
     * with new is usable without separate member injection.
     */
    @Inject
    public LoginRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> oAuthPairing(OAuthCredentials credentials,
                                                           boolean filterPairings) {
        return prepare1TimeObservable(oAuthPairingLive(credentials, filterPairings), CACHE_OAUTH_PAIRING);
    }

    private Observable<ApiCallResult<CreatePairingResponse>> oAuthPairingLive(OAuthCredentials credentials,
                                                                boolean filterPairings) {
        // concatMap ignores the delete result, so the OAuth pairing is requested after the delete
        // emits whether or not it succeeded. The device UUID comes from Security.
        return prepareLiveObservable(deletePairingLive().concatMap(apiCallResult -> {
            return mApi.createOAuthPairing(credentials.getService().getAsString(),
                credentials.getUserID(), credentials.getAuthToken(), "androidportable",
                mSecurity.getUuid(), filterPairings);
        }), CACHE_OAUTH_PAIRING);
    }

    /**
     * The stored pairing id and device id are read when a flow is built, not when it is
     * subscribed. Values saved after oAuthPairing or regularPairing is called are not seen by that
     * flow.
     */
    private Observable<ApiCallResult<?>> deletePairingLive() {
        String pairingId = mAccountPreferences.getGeneratedPassword();
        String deviceId = mAccountPreferences.getDeviceId();
        return mApi.deletePairingMobile(deviceId, pairingId);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> regularPairing(String username, String password,
                                                             boolean filterPairings) {
        return prepare1TimeObservable(regularPairingLive(username, password, filterPairings), CACHE_REGULAR_PAIRING);
    }

    private Observable<ApiCallResult<CreatePairingResponse>> regularPairingLive(String username,
                                                                  String password,
                                                                  boolean filterPairings) {
        // Same delete-then-create order as the OAuth flow, here with flatMap; the delete result is
        // again ignored.
        return prepareLiveObservable(deletePairingLive().flatMap(apiCallResult -> {
            return mApi.createPairingMobile(username, password, "androidportable", mSecurity.getUuid(),
                filterPairings);
        }), CACHE_REGULAR_PAIRING);
    }

    public Observable<OAuthAuthenticationResponse> facebookGraphRequest(LoginResult loginResult) {
        return prepare1TimeObservable(facebookGraphRequestLive(loginResult), CACHE_GRAPH_REQUEST);
    }

    /**
     * Asks only for the name and email fields of the token's user.
     */
    private Observable<OAuthAuthenticationResponse> facebookGraphRequestLive(LoginResult loginResult) {
        GraphRequest request =
            GraphRequest.newMeRequest(loginResult.getAccessToken(), null);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);

        // Request errors are retried through RetryWithDelay before concatMap runs. A reply without
        // name or email raises JSONException, which becomes an AUTHENTICATION_ERROR response
        // rather than an error signal.
        return prepareLiveObservable(RxFacebook.Companion.create().request(request)
            .retryWhen(new RetryWithDelay(3, 1000))
            .concatMap(graphResponse -> {
                Timber.d("#oauth Graph reply OK");
                try {
                    String name = graphResponse.getJSONObject().getString("name");
                    String email = graphResponse.getJSONObject().getString("email");
                    // The profile image address is built from the access token's user id, not read
                    // from the reply.
                    String profileImage = "https://graph.facebook.com/"
                        + loginResult.getAccessToken().getUserId()
                        + "/picture?type=small&width=128";
                    OAuthCredentials oAuthData = new OAuthCredentials(OAuthService.FACEBOOK,
                                                                      loginResult.getAccessToken().getUserId(),
                                                                      loginResult.getAccessToken().getToken(),
                                                                      name, email, profileImage);

                    return Observable.just(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.SUCCESS, oAuthData));
                } catch (JSONException e) {
                    Timber.e(e,"#oauth Graph error -> JSON error");
                    return Observable.just(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR));
                }
            }), CACHE_GRAPH_REQUEST);
    }

    public Observable<OAuthLinkingResponse> oAuthLinking(String username, String password,
                                           final OAuthCredentials credentials,
                                           boolean filterParings) {
        // The pairing step's cache is released too, or its result is replayed to the next pairing.
        return prepare1TimeObservable(prepare1TimeObservable(oAuthLinkingLive(username, password, credentials, filterParings),
                                      CACHE_OAUTH_LINKING), CACHE_REGULAR_PAIRING);
    }

    private Observable<OAuthLinkingResponse> oAuthLinkingLive(String username, String password,
                                                final OAuthCredentials credentials,
                                                boolean filterPairings) {

        // Three calls run in sequence: pairing, then device login with the new pairing's device id
        // and password, then account linking. The first failure ends the chain with an
        // OAuthLinkingResponse whose success flag is false and which carries the failing result.
        return prepareLiveObservable(regularPairingLive(username, password, filterPairings).concatMap(apiCallResult -> {
            if (apiCallResult.isSuccess()) {
                final CreatePairingResponse pairingResponse = apiCallResult.getResult();
                return mApi.deviceLoginMobile(pairingResponse.getDeviceId(),
                    pairingResponse.getPassword(), mAppVersionUtil.getVersionName())
                    .concatMap(deviceLoginResponse -> {
                        if (deviceLoginResponse.isSuccess()) {
                            return mApi.linkAccount(credentials.getService().getAsString(),
                                credentials.getAuthToken()).concatMap(response -> {
                                if (response.isSuccess()) {
                                    // On success, the returned pairing combines the username
                                    // passed in with the password and device id from the pairing
                                    // response.
                                    return Observable.just(new OAuthLinkingResponse(
                                        true, new CreatePairingResponse(username, pairingResponse.getPassword(),
                                        pairingResponse.getDeviceId())));
                                }
                                return Observable.just(new OAuthLinkingResponse(false, response));
                            });

                        }
                        return Observable.just(new OAuthLinkingResponse(false, deviceLoginResponse));
                    });
            }
            return Observable.just(new OAuthLinkingResponse(false, apiCallResult));
        }), CACHE_OAUTH_LINKING);
    }
}

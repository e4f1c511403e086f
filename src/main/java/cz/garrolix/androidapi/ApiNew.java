/*
 * Holds the shared configuration and session state for API calls and turns endpoint names into
 * OkHttp requests. init must run first: it sets the base URL, the device and account types, the
 * HTTP client and the helpers built on it, and generateRequest refuses to build requests until
 * then. The session token is read lazily from the Android AccountManager for the first account of
 * the configured type, cached in mAuthToken, appended to requests by addSessionId and dropped by
 * invalidateToken. Signed requests add a parameter string that SignUtil computes from the signing
 * function passed to init. getInstance hands out a single ApiCalls object.
 */
package cz.garrolix.androidapi;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cz.garrolix.android.common.util.Platform;
import cz.garrolix.androidapi.callrunner.ApiCallMapper;
import cz.garrolix.androidapi.callrunner.ResultStatusHandlingRunner;
import cz.garrolix.androidapi.callrunner.SimpleCallRunner;
import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.util.MiscUtils;
import cz.garrolix.androidapi.util.ParamStrBuilder;
import cz.garrolix.androidapi.util.signing.DataToSign;
import cz.garrolix.androidapi.util.signing.DataToSignKt;
import cz.garrolix.androidapi.util.signing.SignDataWithFunction;
import cz.garrolix.androidapi.util.signing.SignUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

public abstract class ApiNew {
    private final static String DEFAULT_URL = "https://garrolix.cz/";
    public static final String API_SUFFIX = "api/";
    private static final String VOD_API_SUFFIX = "vod-api/";
    private static final String TAG = ApiNew.class.getSimpleName();
    public static final String ERROR_UPDATE_TOKEN = "Token could not be obtained. User account may not be functional.";
    public static final String ERROR_TYPE_KEY = "error_type";
    public static final String ERROR_MESSAGE_KEY = "error_message";
    public static final String AUTH_TOKEN_TYPE = "password";
    public static final String FORMAT_PROGRESSIVE = "vlc";
    public static final String FORMAT_DASH = "mpd";
    public static final String FORMAT_HLS = "m3u8";
    public static final String BOX_TYPE_1 = "androidtv";
    public static final String BOX_TYPE_2 = "androidbox2";
    public static final String PLATFORM_MOBILE = "androidportable";
    public static final String SHARED_PREFERENCES_LOGIN_ATTEMPTS = "cz.garrolix.LOGIN_ATTEMPTS";
    /**
     * Builds the signed parameter string used by generateSignedApiRequest.
     */
    private SignUtil signUtil = new SignUtil(new ParamStrBuilder());

    /**
     * Static, so one handler is shared by every instance; CallOnSubscribe reads it when a request
     * fails with a UserAccountException.
     */
    public static Function2<DeviceLoginError, String, Unit> deviceLoginErrorHandler;

    /**
     * Starts as DEFAULT_URL and is replaced in init or setBaseUrl; request URLs are built as this
     * value plus a suffix plus the endpoint, so it is expected to end with a slash.
     */
    protected String mBaseUrl = DEFAULT_URL;
    protected String mDeviceType;
    protected String mAccountType;
    /**
     * Cached session token; null means it must be fetched again from the AccountManager before the
     * next session-bound request.
     */
    protected String mAuthToken;
    protected Platform mPlatform;
    protected String mUnit;
    protected String mStreamTypeLinear;
    protected String mStreamTypeNonLinear;
    protected String mStreamTypeStartOver;
    protected OkHttpClient mClient;
    protected ApiRequestBuilderFactory mRequestFactory;
    protected ApiCallMapper mApiCallMapper;
    protected ResultStatusHandlingRunner mResultStatusHandlingRunner;
    protected Context mAppContext;
    protected Integer mRadioChannelsNumberingOffset;

    /**
     * Only stored and read through its getter and setter.
     */
    private int mDeviceLoginAttemps = 0;
    private static ApiCalls sInstance;

    private AccountManager mAccountManager;
    /**
     * Set by init and checked by generateRequest.
     */
    private boolean mIsInitialized;
    private SignDataWithFunction signDataWithFunction;

    protected ApiNew() {
    }

    /**
     * Creates the ApiCalls object on the first call and returns that same object afterwards;
     * CallOnSubscribe reaches the session methods through it.
     */
    public static ApiCalls getInstance() {
        if(sInstance == null) {
            sInstance = new ApiCalls();
        }
        return sInstance;
    }

    /**
     * Add end slash if not present
     */
    private String assureEndSlash(String url) {
        if (!url.endsWith("/")) {
            return url + "/";
        }
        return url;
    }

    public void init(OkHttpClient client, String baseUrl, Platform platform, String deviceType,
                     String accountType, String unit, String streamTypeLinear,
                     String streamTypeNonLinear, String streamTypeStartOver, Context appContext,
                     boolean trustAllCertificates, Integer radioChannelsNumberingOffset,
                     SignDataWithFunction signDataWithFunction) {
        Timber.d("api initialization");
        Timber.d("api device type = " + deviceType);
        // The flag is set before any other step, so generateRequest accepts requests from here on.
        mIsInitialized = true;
        // An empty or null base URL falls back to DEFAULT_URL; any other value gets a trailing
        // slash so that appending API_SUFFIX yields a valid path.
        mBaseUrl = TextUtils.isEmpty(baseUrl) ? DEFAULT_URL : assureEndSlash(baseUrl);
        Timber.d("mBaseUrl = " + mBaseUrl);
        mPlatform = platform;
        mDeviceType = deviceType;
        mAccountType = accountType;
        mUnit = unit;
        mStreamTypeLinear = streamTypeLinear;
        mStreamTypeNonLinear = streamTypeNonLinear;
        mStreamTypeStartOver = streamTypeStartOver;
        mClient = client;
        // Runs before the mapper and runner below are created, so they receive the client that
        // disableCertificateCheck may have replaced; if it fails, the IOException is only printed
        // and the original client is kept.
        if (trustAllCertificates) {
            try {
                disableCertificateCheck();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mApiCallMapper = new ApiCallMapper(mClient);
        mResultStatusHandlingRunner = new ResultStatusHandlingRunner(mClient);
        mRequestFactory = new ApiRequestBuilderFactory(this);
        // Stores the application context obtained from the passed context and uses it to get the
        // AccountManager that every token method relies on.
        mAccountManager = AccountManager.get(mAppContext = appContext.getApplicationContext());
        mRadioChannelsNumberingOffset = radioChannelsNumberingOffset;
        this.signDataWithFunction = signDataWithFunction;
    }

    public void disableCertificateCheck() throws IOException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager; if there is none, setup cannot continue and fails
            // just below.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Builds a copy of the current client whose SSL socket factory comes from this
            // context, passes the same trust manager alongside it, and replaces mClient only once
            // everything above has succeeded.
            mClient = mClient.newBuilder().sslSocketFactory(ctx.getSocketFactory(), trustManager).build();
        } catch (Exception e) {
            Timber.e(e,"Failed to set up certificate check");
            throw new IOException("Failed to set up certificate check", e);
        }
    }

    protected Request addSessionId(Request request) throws Exception {
        Timber.d("addSessionId");

        // Without an account of the configured type, the request is returned unchanged and no
        // token is fetched.
        if (getAccount() != null) {
            // A missing cached token is fetched first; updateAuthToken blocks and may throw, and
            // the exception propagates to the caller.
            if (mAuthToken == null) {
                updateAuthToken();
            }
            String requestUrlStr = request.url().toString();
            String params = (mAuthToken != null) ?
                    ((request.toString().contains("?") ? "&" : "?") + "PHPSESSID=" + MiscUtils.urlEncode(mAuthToken) ) : "";
            Timber.d("addSessionId, url : %s", requestUrlStr);
            requestUrlStr += params;
            // Request is immutable, so a new one is built from the old one with the extended URL.
            request = request.newBuilder().url(requestUrlStr).build();
        }

        return request;
    }

    public String getAuthToken() {
        Timber.d("getAuthToken");
        // Fetches the token lazily and blocks like updateAuthToken; a failure is logged and null
        // is returned instead of throwing, so callers must handle a null token.
        if (mAuthToken == null) {
            try {
                updateAuthToken();
            } catch (Exception e) {
                Log.e(TAG, "Couldn't get token", e);
            }
        }
        return mAuthToken;
    }

    protected Request generateRequest(String url) {
        Timber.d("Request = " + url);

        // Refuses to build requests before init has run.
        if (!mIsInitialized) {
            throw new IllegalStateException("Api initialization has not occurred");
        }

        Request.Builder builder = new Request.Builder().url(url);
        return builder.build();
    }

    protected Request generateApiRequest(String api) {
        return generateRequest(mBaseUrl + API_SUFFIX + api);
    }

    protected Request generateVodApiRequest(String api) {
        // Same as generateApiRequest, but under the VOD_API_SUFFIX path.
        return generateRequest(mBaseUrl + VOD_API_SUFFIX + api);
    }

    protected Request generateSignedApiRequest(String api, String accessToken) {
        // init must have received a signing function; without one this throws rather than sending
        // an unsigned request.
        if (signDataWithFunction == null) {
            throw new IllegalStateException("signing data are not available");
        }
        // The data to sign combines the signing function's data with the device type and the given
        // access token.
        DataToSign dataToSign = DataToSignKt.signDataWithFunctionToDataToSign(
                this.signDataWithFunction,
                mDeviceType,
                accessToken);
        String sign = signUtil.createSignedParameterStr(
                dataToSign,
                this.signDataWithFunction.getSignFunction()
        );
        // The signature is joined with "&", so api must already contain a query string; for
        // example, "items?id=3" becomes "items?id=3&" followed by the signed parameters.
        return generateApiRequest(api + "&" + sign);
    }

    /**
     * Blocks on the AccountManager future, so it must not be called on the main thread. Returns
     * false without doing anything when no account exists.
     */
    public boolean updateAuthToken() throws Exception {
        Timber.d("updateAuthToken()");
        Account account = getAccount();
        if (account == null) {
            Timber.d("missing account");
            return false;
        }

        // Asks for the token with notifyAuthFailure false and with no options, callback or
        // handler; getResult then blocks until the authenticator answers.
        AccountManagerFuture<Bundle> future = mAccountManager.getAuthToken(account, AUTH_TOKEN_TYPE,
                null, false, null, null);
        Bundle savedTypes = future.getResult();
        Intent intent = null;
        // Cleared before reading the result, so a failed refresh never leaves the previous token
        // cached.
        mAuthToken = null;
        if (savedTypes != null) {
            mAuthToken = savedTypes.getString(AccountManager.KEY_AUTHTOKEN);
            // An authenticator that cannot supply a token may return an Intent instead; its extras
            // carry the error type and message read below.
            intent = (Intent) savedTypes.getParcelable(AccountManager.KEY_INTENT);
        }

        // A token returns true. An Intent with ERROR_TYPE_KEY throws a UserAccountException built
        // from that type, with ERROR_MESSAGE_KEY as its detail when present. Any other missing
        // token throws IllegalStateException with ERROR_UPDATE_TOKEN.
        if (mAuthToken == null) {
            if (savedTypes != null && intent != null) {
                String errorType = intent.getStringExtra(ERROR_TYPE_KEY);
                String errorMessage = intent.getStringExtra(ERROR_MESSAGE_KEY);
                if (errorType != null) {
                    UserAccountException exception = new UserAccountException(errorType);
                    if (errorMessage != null) {
                        exception.setDetailMessage(errorMessage);
                    }
                    throw exception;
                } else {
                    throw new IllegalStateException(ERROR_UPDATE_TOKEN);
                }
            }
            else {
                throw new IllegalStateException(ERROR_UPDATE_TOKEN);
            }
        } else {
            Timber.d("New auth token obtained.");
        }
        return true;
    }

    /**
     * Sets the cached token directly without touching the AccountManager.
     */
    public void updateAuthToken(String token) {
        mAuthToken = token;
    }

    public boolean isTokenValid() {
        Account account = getAccount();
        if (account == null) {
            return false;
        }
        // peekAuthToken only reads the AccountManager cache without contacting the authenticator,
        // so this shows whether a token is stored, not whether the server still accepts it.
        String authToken = mAccountManager.peekAuthToken(account, AUTH_TOKEN_TYPE);
        return authToken != null;
    }

    private Account getAccount() {
        // If several accounts of this type exist, only the first is used; if there are none, null
        // is returned, which callers treat as not logged in.
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public void invalidateToken() {
        // Removes the current token from the AccountManager cache and drops the local copy, so the
        // next addSessionId or getAuthToken fetches a fresh one.
        mAccountManager.invalidateAuthToken(mAccountType, mAuthToken);
        mAuthToken = null;
    }

	public Context getAppContext() {
		return mAppContext;
	}

	public void setAppContext(Context appContext) {
		this.mAppContext = appContext;
	}

    public int getDeviceLoginAttemps() {
        return mDeviceLoginAttemps;
    }

    public void setDeviceLoginAttemps(int deviceLoginAttemps) {
        mDeviceLoginAttemps = deviceLoginAttemps;
    }

	public String getBaseUrl() {
		return mBaseUrl;
	}

	public void setBaseUrl(String baseUrl) {
        // An empty or null value falls back to DEFAULT_URL; any other value is stored as given,
        // without the trailing slash that init adds.
        if (TextUtils.isEmpty(baseUrl)) {
            mBaseUrl = DEFAULT_URL;
        } else {
            mBaseUrl = baseUrl;
        }
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	<T> Observable<T> checkSigningAvailable() {
	    // Returns a failing Observable when init got no signing function and null otherwise; only
	    // the failure case produces an Observable.
	    if (signDataWithFunction == null) {
	        return Observable.error(new IllegalStateException("request signing not available"));
        } else {
	        return null;
        }
    }

    /**
     * @see Callback#setCustomResponseBodyHandler(Function2)
     */
    public void setCustomResponseBodyHandler(Function2<String, String, String> customResponseBodyHandler) {
        // Installs the same handler in both Callback and SimpleCallRunner, so responses handled by
        // either get the same treatment.
        Callback.setCustomResponseBodyHandler(customResponseBodyHandler);
        SimpleCallRunner.Companion.setCustomResponseBodyHandler(customResponseBodyHandler);
    }

    public void setDeviceLoginErrorHandler(Function2<DeviceLoginError, String, Unit> deviceLoginErrorHandler) {
        // Writes the static field, so the latest handler replaces any earlier one for all callers
        // until clearDeviceLoginErrorHandler sets it back to null.
        ApiNew.deviceLoginErrorHandler = deviceLoginErrorHandler;
    }

    public void clearDeviceLoginErrorHandler() {
        deviceLoginErrorHandler = null;
    }
}

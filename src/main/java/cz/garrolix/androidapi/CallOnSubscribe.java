/*
 * Wraps an OkHttp call in an RxJava source. Its emitter receives the mapped response, an error, or
 * nothing at all when a device-login error handler takes over. Each subscription builds the
 * request, adding the session id through the ApiNew singleton when authentication is required, and
 * enqueues it with a Callback whose outcomes are success, failure and notLogged. The notLogged
 * path refreshes the token synchronously and, if that succeeds, calls subscribe again with the
 * same emitter.
 */
package cz.garrolix.androidapi;

import cz.garrolix.androidapi.exception.ApiCallException;
import cz.garrolix.androidapi.exception.UserAccountException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

/**
 * Runs one request as an Observable. When the response reports not logged in, it refreshes the
 * session token and runs the whole subscription again; with no account it ends with that error.
 */
@Deprecated
public class CallOnSubscribe<T> implements ObservableOnSubscribe<T> {

    private final Request mOriginalRequest;
    private final OkHttpClient mClient;
    private final Response<T> mResponse;
    /**
     * When true, every attempt, retries included, goes through addSessionId before the call is
     * built.
     */
    private boolean mIsAuthRequired = false;

    public CallOnSubscribe(final Request request, final OkHttpClient client, final Response<T> response, boolean isAuthRequired) {
        mOriginalRequest = request;
        mClient = client;
        mResponse = response;
        mIsAuthRequired = isAuthRequired;
    }

    @Override
    public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        Request request;
        Call call;

        try {
            if (mIsAuthRequired) {
                // addSessionId may block while fetching a token and may throw; any such exception
                // goes to the emitter instead of escaping subscribe.
                request = ApiNew.getInstance().addSessionId(mOriginalRequest);
                Timber.d("New request = " + mOriginalRequest.toString());
            } else {
                request = mOriginalRequest;
            }
            call = mClient.newCall(request);
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }


        call.enqueue(new Callback() {

            @Override
            public void success(String json) {
                // A disposed subscriber gets nothing; the same check guards failure and notLogged.
                if (emitter.isDisposed()) {
                    return;
                }
                try {
                    // Mapping errors thrown by mResponse.success become onError, and onComplete
                    // runs only after a value has been emitted.
                    emitter.onNext(mResponse.success(json));
                } catch (Throwable t) {
                    emitter.onError(t);
                    return;
                }
                emitter.onComplete();
            }

            private boolean handleError(Throwable t) {
                // Only a UserAccountException is routed to the handler, and only when a handler is
                // installed. Its message is looked up with InactiveDisabled.fromErrorCode to
                // choose between InactiveDisabledError and AnotherError. Returning true means the
                // emitter receives no error on this path.
                if (ApiNew.deviceLoginErrorHandler != null
                        && t instanceof UserAccountException) {

                    UserAccountException userAccountException = (UserAccountException) t;
                    InactiveDisabled inactiveDisabled = InactiveDisabled.Companion.fromErrorCode(t.getMessage());
                    if (inactiveDisabled != null) {
                        ApiNew.deviceLoginErrorHandler.invoke(
                                new DeviceLoginError.InactiveDisabledError(inactiveDisabled),
                                userAccountException.getDetailMessageNullable());
                    } else {
                        ApiNew.deviceLoginErrorHandler.invoke(
                                DeviceLoginError.AnotherError.INSTANCE,
                                userAccountException.getDetailMessageNullable());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void failure(Throwable t) {
                if (emitter.isDisposed()) {
                    return;
                }

                if (!handleError(t)) {
                    emitter.onError(t);
                }
            }

            @Override
            public void notLogged() {
                Timber.d("notLogged() called");

                if (emitter.isDisposed()) {
                    return;
                }

                // The rejected token is dropped before a new one is requested, because
                // AccountManager would otherwise hand back the same cached token.
                ApiNew.getInstance().invalidateToken();

                //get new token
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        try {
                            if (ApiNew.getInstance().updateAuthToken()) {
                                e.onNext(1);
                            } else {
                                // updateAuthToken returns false only when no account exists, and
                                // that case is reported as NOT_LOGGED.
                                e.onError(new ApiCallException(ApiCallException.Type.NOT_LOGGED));
                            }
                        } catch (Exception ex) {
                            // A UserAccountException taken over by the handler emits nothing here,
                            // so neither a retry nor an error follows.
                            if (!handleError(ex)) {
                                e.onError(ex);
                            }
                        }
                    }
                }).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        Timber.d("Not logged onNext()");
                        //retry the original request with the new token
                        try {
                            // Retrying with the same emitter means the subscriber sees only the
                            // last attempt's result; each further notLogged response starts
                            // another refresh round.
                            CallOnSubscribe.this.subscribe(emitter);
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Not logged onError()");
                        // A refresh failure ends the outer stream with the same error.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Not logged onComplete()");
                    }
                });
            }
        });
    }


}

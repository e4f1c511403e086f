/*
 * Drives the PIN lock against the server and mirrors each successful change locally: PinUtil's
 * unlocked flag, the channel list in PlaylistContainer, a PinLockEvent on the main-thread bus, and
 * then the caller's listener. Requests run through the shared applySchedulers transformer and
 * return a Disposable for cancelling them. lockIfUnlocked first asks the server for the current
 * state and calls lock only when it reports unlocked. Failures are logged with Timber and passed
 * to the error listener where one is given.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.util.PinUtil;
import cz.garrolix.android.mobile.core.event.PinLockEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Playlist;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class PinLockUtil {

    private final ApiCalls mApi;
    private final MainThreadBus mBus;
    private final ApiWrapper mApiWrapper;
    private final PinUtil pinUtil;

    @Inject
    PinLockUtil(ApiCalls api, MainThreadBus bus, ApiWrapper apiWrapper, PinUtil pinUtil) {
        this.mApi = api;
        this.mBus = bus;
        this.mApiWrapper = apiWrapper;
        this.pinUtil = pinUtil;
    }

    /**
     * Locks on the server, then reloads the phone's playlist. Only after that does it mark the PIN
     * locked locally, store the channels, post PinLockEvent(true) and call onLockListener. A
     * failed lock request, or a failed reload after it, reaches onErrorListener. Either listener
     * may be null.
     */
    public Disposable lock(final OnLockListener onLockListener, final OnErrorListener onErrorListener) {
        return mApi.pinLockLegacy()
                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                .subscribe(response -> {
                            Timber.d("Locked");
                            // The lock response itself is not used; the fresh channel list comes
                            // from a second request for the phone's playlist.
                            mApiWrapper.getMainDevicePlaylist()
                                    .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                                    .subscribe(channels -> {
                                        pinUtil.setPinUnlocked(false);
                                        cz.garrolix.android.util.Util.saveMainDevicePlaylistData(channels);
                                        mBus.post(new PinLockEvent(true));
                                        if(onLockListener != null) {
                                            onLockListener.onLock();
                                        }
                                    }, playlistError -> {
                                        Timber.d("Playlist reload after PIN lock failed");
                                        if(onErrorListener != null) {
                                            onErrorListener.onError(playlistError);
                                        }
                                    });
                        }
                        , error -> {
                            Timber.d("PIN lock failed");
                            if(onErrorListener != null) {
                                onErrorListener.onError(error);
                            }
                        }
                );
    }

    /**
     * The unlock response already carries the playlist, so no second request is made. On success
     * the flag is set to unlocked before the channels are stored and PinLockEvent(false) is
     * posted. On failure no local state changes, and both listeners are optional as in lock.
     */
    public Disposable unlock(String pin, final OnUnlockListener onUnlockListener, final OnErrorListener onErrorListener) {
        return mApi.pinUnlockLegacyMobile(pin)
                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                .map(Playlist::getChannels)
                .subscribe(channels -> {
                    pinUtil.setPinUnlocked(true);
                    Timber.d("Unlocked");
                    cz.garrolix.android.util.Util.saveMainDevicePlaylistData(channels);
                    mBus.post(new PinLockEvent(false));
                    if(onUnlockListener != null) {
                        onUnlockListener.onUnlock();
                    }
                }, error -> {
                    Timber.w("PIN unlock failed");
                    if(onErrorListener != null) {
                        onErrorListener.onError(error);
                    }
                });
    }

    public interface OnLockListener {
        void onLock();
    }

    public interface OnUnlockListener {
        void onUnlock();
    }

    /**
     * Receives the failure from the lock request, from the playlist reload after it, or from the
     * unlock request.
     */
    public interface OnErrorListener {
        void onError(Throwable throwable);
    }

    /**
     * When the server already reports locked, nothing else happens and no listener is called. A
     * failure of the state check is only logged, and errorListener is not used for it.
     */
    public Disposable lockIfUnlocked(final OnLockListener lockListener, final OnErrorListener errorListener, final OnSubscribeListener subscribeListener) {
        return mApi.isPinLocked()
                .compose(cz.garrolix.android.mobile.core.util.Util.applySchedulers())
                .subscribe(
                        isLocked -> {
                            Timber.d("is locked: " + isLocked);
                            if (!isLocked) {
                                // The Disposable returned by lockIfUnlocked covers only the state
                                // check, so the lock request's own Disposable is handed to
                                // subscribeListener for cancelling.
                                Disposable disposable = lock(lockListener, errorListener);
                                if (subscribeListener != null) {
                                    subscribeListener.onSubscribe(disposable);
                                }
                            }
                        }
                        , error -> Timber.d("is pin locked failed")
                );
    }

    public interface OnSubscribeListener {
        void onSubscribe(Disposable disposable);
    }
}

/*
 * Follows Google Cast sessions and feeds them into ChromecastPlayer and the global CastingStatus
 * flag. init builds the session listener and fetches the CastContext; until init runs, the resume,
 * pause and terminate methods do nothing because mCastContext is null. onChromecastResumed and
 * onChromecastPaused add and remove the one lazily built listener with the session manager, which
 * then calls it on session start, resume, end or failure. Connect events give the player the
 * session's remote media client and set casting on; disconnect events clear both and notify the
 * optional callbacks.
 */
package cz.garrolix.android;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import cz.garrolix.android.mobile.core.containers.CastingStatus;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ChromecastHandler {

    /**
     * Built at most once, so the same instance that is added to the session manager is the one
     * that gets removed.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener = null;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private final ChromecastPlayer mChromecastPlayer;
    /**
     * A Provider lets the CastContext be fetched in init rather than when the handler is
     * constructed.
     */
    private final Provider<CastContext> mCastContextProvider;
    /**
     * Each callback is optional, stays null until set, and is null-checked before each use;
     * setting one again replaces the previous callback.
     */
    private ChromecastConnectedCallback mChromecastConnectedCallback = null;
    private ChromecastSessionEndingCallback mChromecastSessionEndingCallback = null;
    private ChromecastDisconnectedCallback mChromecastDisconnectedCallback = null;
    public CastContext getCastContext() {
        return mCastContext;
    }

    @Inject
    public ChromecastHandler(ChromecastPlayer chromecastPlayer, Provider<CastContext> castContextProvider) {
        this.mChromecastPlayer = chromecastPlayer;
        this.mCastContextProvider = castContextProvider;
    }

    public void init(){
        createSessionManagerListenerIfNeeded();
        mCastContext = mCastContextProvider.get();
    }

    public ChromecastPlayer getChromecastPlayer() {
        return mChromecastPlayer;
    }

    public interface ChromecastConnectedCallback {
        void onChromecastConnected(boolean isReconnect);
    }

    public interface ChromecastDisconnectedCallback {
        void onChromecastDisconnected();
    }
    public interface ChromecastSessionEndingCallback{
        void onChromecastSessionEnding();
    }

    public void setChromecastConnectedCallback(ChromecastConnectedCallback callback) {
        mChromecastConnectedCallback = callback;
    }
    public void setChromecastSessionEndingCallback(ChromecastSessionEndingCallback callback){
        mChromecastSessionEndingCallback = callback;
    }

    public void setChromecastDisconnectedCallback(ChromecastDisconnectedCallback callback) {
        mChromecastDisconnectedCallback = callback;
    }

    /**
     * Creating listener for accepting chromecast sessions
     */
    private void createSessionManagerListenerIfNeeded() {
        if(mSessionManagerListener != null) {
            return;
        }

        mSessionManagerListener = new SessionManagerListener<CastSession>() {
            // Ending normally, failing to resume and failing to start all take the same disconnect
            // path.
            @Override
            public void onSessionEnded(CastSession session, int number) {
                Timber.d("onSessionEnded");
                onApplicationDisconnected();
            }
            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Timber.d("onSessionResumed");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int number) {
                Timber.d("onSessionResumeFailed number of error " + session + number);
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Timber.d("onSessionStarted");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int number) {
                Timber.d("onSessionStartFailed");
                onApplicationDisconnected();
            }

            // Only logged; the player and CastingStatus are changed only once the session has
            // started.
            @Override
            public void onSessionStarting(CastSession session) {
                Timber.d("onSessionStarting");
            }

            // Runs before onSessionEnded, so the callback can act while the session still exists.
            @Override
            public void onSessionEnding(CastSession session) {
                Timber.d("onSessionEnding");
                if (mChromecastSessionEndingCallback != null){
                    mChromecastSessionEndingCallback.onChromecastSessionEnding();
                }
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                //Not used here
            }

            @Override
            public void onSessionSuspended(CastSession session, int i) {
                //Not used here
            }

            /**
             * Application has been connected to chromecast
             */
            private void onApplicationConnected(CastSession session) {
                Timber.i("MainActivity.onApplicationConnected(): chromecast argument: session: %s", session);
                // A null session clears mCastSession but leaves the player and the casting flag
                // unchanged.
                mCastSession = session;
                if(mCastSession != null) {
                    mChromecastPlayer.setRemoteMediaClient(mCastSession.getRemoteMediaClient());
                    CastingStatus.INSTANCE.setCasting(true);
                    Timber.d("RemoteMediaClient mediaInfo " + mCastSession.getRemoteMediaClient().getMediaInfo());
                    if(mChromecastConnectedCallback != null) {
                        mChromecastConnectedCallback.onChromecastConnected(true);
                    }
                }
                if(mChromecastConnectedCallback != null) {
                    mChromecastConnectedCallback.onChromecastConnected(false);
                }
            }
            /**
             * Application has been disconnected from chromecast
             */
            private void onApplicationDisconnected() {
                Timber.d("onApplicationDisconnected");
                // The flag is cleared before the callback runs, so the callback already sees
                // casting as off, while the player keeps its old remote client until after the
                // callback.
                CastingStatus.INSTANCE.setCasting(false);

                if(mChromecastDisconnectedCallback != null) {
                    mChromecastDisconnectedCallback.onChromecastDisconnected();
                }
                mChromecastPlayer.setRemoteMediaClient(null);
            }

        };
    }

    public SessionManagerListener<CastSession> getSessionManagerListener() {
        // Creates the listener if needed, so this works even when init has not run yet.
        createSessionManagerListenerIfNeeded();
        return mSessionManagerListener;
    }

    /**
     * Registers the session listener with the cast session manager
     */
    public void onChromecastResumed() {
        // Does nothing before init, because mCastContext is still null.
        if(mCastContext != null) {
            mCastContext.getSessionManager().addSessionManagerListener(
                    getSessionManagerListener(), CastSession.class);
        }
    }
    /**
     * Unregisters the session listener from the cast session manager
     */
    public void onChromecastPaused() {
        if(mCastContext != null) {
            mCastContext.getSessionManager().removeSessionManagerListener(
                    getSessionManagerListener(), CastSession.class);
        }
    }
    /**
     * Ends the current cast session
     */
    public void onChromecastTerminated() {
        if(mCastContext != null) {
            // Passing true asks the Cast framework to also stop casting on the receiver, not just
            // to disconnect from it.
            mCastContext.getSessionManager().endCurrentSession(true);
        }
    }
}

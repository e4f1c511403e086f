/*
 * Keeps the login state in plain fields with no locking. These are a logged-in flag, a logging-in
 * flag, an attempt counter that is incremented and reset to zero, and a first-check flag.
 */
package cz.garrolix.android.mobile.core.entity;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Login state of the running app.
 */
@Singleton
public class SessionData {

    private boolean mLoggedIn;
    private boolean mLoggingIn;
    private int mAttemptCount;
    /**
     * Unlike the other fields, this starts true, and it stays true until setFirstCheck changes it.
     */
    private boolean mFirstCheck = true;

    @Inject
    public SessionData() {
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        mLoggedIn = loggedIn;
    }

    public boolean isLoggingIn() {
        return mLoggingIn;
    }

    public void setLoggingIn(boolean loggingIn) {
        mLoggingIn = loggingIn;
    }

    public void incrementAttemptCount() {
        mAttemptCount++;
    }

    public void resetAttemptCount() {
        mAttemptCount = 0;
    }

    public boolean isFirstCheck() {
        return mFirstCheck;
    }

    public void setFirstCheck(boolean firstCheck) {
        mFirstCheck = firstCheck;
    }
}

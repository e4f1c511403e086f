/*
 * Holds the signed-in session for the whole process. getInstance always returns the single
 * INSTANCE, which is created eagerly. Setters store the user, partner, DRM and service data.
 * clearData sets those four fields to null, and init does nothing else. The locked-channels flag
 * is not part of that reset, so it keeps its value through clearData and init.
 */
package cz.garrolix.android.entity;

import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.UserInfo;

/**
 * State of the signed-in session: the paired user and what the server said about the account.
 */
public class Data {

    private static final Data INSTANCE = new Data();

    private User mUser;
    private Partner mPartner;
    private Drm mDrm;
    private UserInfo.Services mServices;
    private boolean mShowLockedChannels;

    public static Data getInstance() {
        return INSTANCE;
    }

    /**
     * A new process starts without a session.
     */
    public void init() {
        clearData();
    }

    public void clearData() {
        mUser = null;
        mPartner = null;
        mDrm = null;
        mServices = null;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setPartner(Partner partner) {
        mPartner = partner;
    }

    public Drm getDrm() {
        return mDrm;
    }

    public void setDrm(Drm drm) {
        mDrm = drm;
    }

    public void setServices(UserInfo.Services services) {
        mServices = services;
    }

    public boolean isRecordingAvailable() {
        // Any link in the chain may be missing. With no services or no records entry the result is
        // false, not a NullPointerException.
        return mServices != null && mServices.getRecords() != null && mServices.getRecords().isEnabled();
    }

    public boolean isShowLockedChannels() {
        return mShowLockedChannels;
    }

    public void setShowLockedChannels(boolean showLockedChannels) {
        mShowLockedChannels = showLockedChannels;
    }
}

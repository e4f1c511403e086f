/*
 * Keeps at most one account of the configured type in the Android AccountManager. addAccount first
 * clears the others through removeAccountsExcept. On API 22 and later every account is removed at
 * once and a new one is added. On older versions an account equal to the new one is kept, and only
 * its password and device id are updated. removeAllAccounts uses the same routine with nothing to
 * keep.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.os.Bundle;

import cz.garrolix.android.utils.AndroidVersionUtil;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps at most one account of the app's account type.
 */
@Singleton
public class AccountManagerUtil {

    private final AccountManager mAccountManager;
    private final AccountRetriever mAccountRetriever;
    private final AndroidVersionUtil mAndroidVersionUtil;
    private final String mAccountType;

    @Inject
    public AccountManagerUtil(AccountManager accountManager, AccountRetriever accountRetriever,
                              AndroidVersionUtil androidVersionUtil, @Named("accountType") String accountType) {
        mAccountManager = accountManager;
        mAccountRetriever = accountRetriever;
        mAndroidVersionUtil = androidVersionUtil;
        mAccountType = accountType;
    }

    /**
     * Replaces any stored account with one holding these credentials.
     */
    public void addAccount(String userName, String deviceId, String password) {
        Account newAccount = new Account(userName, mAccountType);
        // This is true only on devices below API 22, when an account with the same name and type
        // already existed. For example, signing in again with the same e-mail updates that account
        // in place instead of adding it again.
        if (removeAccountsExcept(newAccount)) {
            mAccountManager.setPassword(newAccount, password);
            mAccountManager.setUserData(newAccount, AccountInfo.KEY_DEVICE_ID, deviceId);
            return;
        }
        Bundle userData = new Bundle();
        userData.putString(AccountInfo.KEY_DEVICE_ID, deviceId);
        mAccountManager.addAccountExplicitly(newAccount, password, userData);
    }

    public void removeAllAccounts() {
        // Passing null keeps nothing, since no account equals null.
        removeAccountsExcept(null);
    }

    /**
     * Removes the stored accounts. On older devices, where removal is asynchronous,
     * {@code keep} is left in place and true is returned if it was found.
     */
    @SuppressWarnings("deprecation")
    private boolean removeAccountsExcept(Account keep) {
        boolean kept = false;
        for (Account account : mAccountRetriever.getAccounts(mAccountManager, mAccountType)) {
            // On API 22 and later even the account to keep is removed, so the result stays false
            // and addAccount creates it anew.
            if (mAndroidVersionUtil.isAtLeast(Build.VERSION_CODES.LOLLIPOP_MR1)) {
                mAccountManager.removeAccountExplicitly(account);
            } else if (account.equals(keep)) {
                kept = true;
            } else {
                mAccountManager.removeAccount(account, null, null);
            }
        }
        return kept;
    }
}

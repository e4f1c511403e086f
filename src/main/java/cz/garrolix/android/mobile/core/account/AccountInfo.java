package cz.garrolix.android.mobile.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import cz.garrolix.android.mobile.core.entity.User;

/**
 * Reads the credentials kept with the account: the account name is the user name, the account
 * password is the device password and the device id is kept in the user data.
 */
public class AccountInfo {

    static final String KEY_DEVICE_ID = "deviceId";

    private final AccountManager mAccountManager;

    public AccountInfo(AccountManager accountManager) {
        mAccountManager = accountManager;
    }

    public User getUser(Account account) {
        User user = new User();
        user.userName = account.name;
        user.password = mAccountManager.getPassword(account);
        user.deviceId = mAccountManager.getUserData(account, KEY_DEVICE_ID);
        return user;
    }
}

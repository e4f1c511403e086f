package cz.garrolix.android.mobile.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountRetriever {

    @Inject
    public AccountRetriever() {
    }

    /**
     * The stored accounts of the type; AccountManagerUtil keeps at most one.
     */
    public Account[] getAccounts(AccountManager accountManager, String accountType) {
        return accountManager.getAccountsByType(accountType);
    }
}

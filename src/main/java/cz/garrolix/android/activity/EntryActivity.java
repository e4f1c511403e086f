/*
 * Decides where the app starts by checking connectivity and the accounts of the injected account
 * type. onCreate injects the fields, inflates the layout and runs start, and the retry button runs
 * start again. When offline, start shows the offline view and waits. Otherwise it picks the login
 * or main screen, stores the first account's user in the shared Data singleton, copies share-link
 * details into the extras, and finishes itself.
 */
package cz.garrolix.android.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.databinding.ActivityEntryBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.account.AccountRetriever;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Launcher. Once the device is online it goes on to the main screen when the app's account
 * exists, otherwise to the login screen. A share link (http://host/share/channel/<id> or
 * /share/event/<id>) is handed on to the main screen.
 */
public class EntryActivity extends AppCompatActivity {

    @Inject ApiCalls mApi;
    @Inject AccountManager mAccountManager;
    @Inject AccountInfo mAccountInfo;
    @Inject AccountPreferences mAccountPreferences;
    @Inject AppVersionUtil mAppVersionUtil;
    @Inject AccountManagerUtil mAccountManagerUtil;
    @Inject AccountRetriever mAccountRetriever;
    @Inject MainThreadBus mBus;
    @Inject NetInfo mNetInfo;
    @Inject @Named("accountType") String mAccountType;
    @Inject AppPreferences mAppPreferences;
    @Inject FormatSupport mFormatSupport;
    @Inject RestartWrapper mRestartWrapper;

    private ActivityEntryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set when anything
        // created during super.onCreate looks at them.
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        mBinding = ActivityEntryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.retryConnection.setOnClickListener(v -> start());
        start();
    }

    private void start() {
        boolean connected = mNetInfo.isConnected();
        // The progress bar and the offline view are always set to opposite visibilities, so after
        // each check exactly one of them shows.
        mBinding.entryProgressBar.setVisibility(connected ? View.VISIBLE : View.GONE);
        mBinding.connectToInternetView.setVisibility(connected ? View.GONE : View.VISIBLE);
        if (!connected) {
            return;
        }

        Account[] accounts = mAccountRetriever.getAccounts(mAccountManager, mAccountType);
        Intent intent;
        // With no account the login screen opens, and any share link in the launching intent is
        // dropped.
        if (accounts.length == 0) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            // When several accounts exist, only the first one is used.
            Data.getInstance().setUser(mAccountInfo.getUser(accounts[0]));
            intent = new Intent(this, MainActivity.class);
            Uri link = getIntent().getData();
            // For /share/event/42 there are three segments: segment 1 is "event", so SHARE_TYPE
            // becomes false, and the last segment "42" becomes SHARE_ID. Any other segment count
            // adds no share extras, and neither segment 0 nor the host is checked.
            if (link != null && link.getPathSegments().size() == 3) {
                intent.putExtra("SHARE_ID", link.getLastPathSegment());
                intent.putExtra("SHARE_TYPE", "channel".equals(link.getPathSegments().get(1)));
            }
        }
        startActivity(intent);
        // Finishing keeps the launcher from staying under the next screen.
        finish();
    }
}

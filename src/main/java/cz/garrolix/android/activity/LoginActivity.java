/*
 * Shows the login screen. onCreate injects the fields through the native activity subcomponent,
 * inflates the layout and makes its toolbar the action bar.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.databinding.ActivityLoginBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hosts the login form (LoginFragment, placed by the layout).
 */
public class LoginActivity extends AppCompatActivity {

    @Inject MainThreadBus mBus;
    @Inject AccountManager mAccountManager;
    @Inject AccountManagerUtil mAccountManagerUtil;
    @Inject AppPreferences mAppPreferences;
    @Inject @Named("accountType") String mAccountType;
    @Inject WebPageOpenUiHelper mWebPageOpenUiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses getActivityNativeSubcomponent instead of the createActivitySubcomponent call seen
        // in the other activities. Injection still happens before super.onCreate.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setSupportActionBar requires a theme without a window action bar. Otherwise AppCompat
        // throws at this call.
        setSupportActionBar(binding.toolbarMain);
    }
}

/*
 * Builds OAuthCredentials from the intent extras, shows the profile, and waits for the keyboard's
 * Done action on the password field. Done checks connectivity, then subscribes to the login
 * repository's linking call, and every subscription goes into a CompositeDisposable that onDestroy
 * clears. A successful response stores the pairing in account preferences and the account manager,
 * then restarts at EntryActivity. Failures show a toast.
 */
package cz.garrolix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthService;
import cz.garrolix.android.databinding.ActivityOauthLinkingBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Links an OAuth identity (given in the extras named after the OAuthCredentials properties) to
 * an existing account: shows the profile, and once the account's e-mail and password are entered
 * pairs this device and starts over from the entry screen.
 */
public class OAuthLinkingActivity extends AppCompatActivity {

    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;
    @Inject VectorDrawableCompat mBackArrow;
    @Inject AccountPreferences mAccountPreferences;
    @Inject AccountManagerUtil mAccountManagerUtil;
    @Inject NetInfo mNetInfo;
    @Inject ToastFactory mToastFactory;
    @Inject LoginRepository mLoginRepository;
    @Inject FlavorCustomizations mFlavorCustomizations;
    @Inject WebPageOpenUiHelper mWebPageOpenUiHelper;
    @Inject Picasso mPicasso;

    /**
     * Collects every linking request so onDestroy can dispose them together. A result arriving
     * after that is not delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentUtil.createActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        ActivityOauthLinkingBinding binding = ActivityOauthLinkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(mBackArrow);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        // OAuthService.valueOf throws when the service extra is missing or matches no constant, so
        // the activity cannot open without a valid one. The other extras may be null.
        OAuthCredentials credentials = new OAuthCredentials(
                OAuthService.valueOf(intent.getStringExtra("service")),
                intent.getStringExtra("userID"),
                intent.getStringExtra("authToken"),
                intent.getStringExtra("name"),
                intent.getStringExtra("email"),
                intent.getStringExtra("profileImage"));
        binding.profileName.setText(credentials.getName());
        binding.profileEmail.setText(credentials.getEmail());
        mPicasso.load(credentials.getProfileImage()).into(binding.profileAvatar);

        // Returning false for any action other than Done leaves it to the default handling.
        // Returning true consumes the event, even when no request was sent.
        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            if (!mNetInfo.isConnected()) {
                showToast(R.string.error_network_connection);
                return true;
            }
            // Only the e-mail is trimmed. The password is sent exactly as typed.
            String email = binding.email.getText().toString().trim();
            // Each Done press adds a new subscription to disposables.
            disposables.add(mLoginRepository.oAuthLinking(email, binding.password.getText().toString(), credentials, false)
                    .compose(Util.applySchedulers())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            CreatePairingResponse pairing = response.getPairing();
                            // The pairing's device id and password are stored twice: in
                            // preferences and through addAccount, under the typed e-mail.
                            mAccountPreferences.save(pairing.getDeviceId(), pairing.getPassword());
                            mAccountManagerUtil.addAccount(email, pairing.getDeviceId(), pairing.getPassword());
                            startActivity(new Intent(this, EntryActivity.class));
                            finish();
                        } else {
                            // Only the exact error text "bad login" shows the bad-login message.
                            // Any other text, or null, shows the generic OAuth error.
                            showToast("bad login".equals(response.getFailedResult().getError())
                                    ? R.string.error_bad_login : R.string.error_oauth_authentication);
                        }
                    }, e -> {
                        // Any error from the request stream, not only a network fault, is logged
                        // and shown as a connection error.
                        Timber.w(e, "cannot link account");
                        showToast(R.string.error_network_connection);
                    }));
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending requests but keeps the container usable, and it runs before
        // the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

    private void showToast(@StringRes int message) {
        mToastFactory.make(message, Toast.LENGTH_LONG).show();
    }
}

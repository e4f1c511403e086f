/*
 * Sign-in screen that pairs this device with an account by e-mail and password. signIn checks the
 * input and connectivity, then subscribes to the repository's pairing call. On success it stores
 * the returned device id and password in preferences and as the system account, then restarts at
 * the entry activity. A refusal becomes a toast, or for a device limit the unpair confirmation
 * dialog. The dialog answers over the bus, which this fragment listens on only while resumed, and
 * that answer repeats signIn without the limit check.
 */
package cz.garrolix.android.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.databinding.FragmentLoginBinding;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.ui.MultiStateActionProcessButton;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * E-mail and password sign-in. A successful pairing is stored as the app's account and the app
 * starts over from the entry screen. Holding the logo opens the API address screen.
 */
public class LoginFragment extends Fragment {

    @Inject
    ApiCalls mApi;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    MainThreadBus mBus;
    @Inject
    NetInfo mNetInfo;
    @Inject
    AccountPreferences mAccountPreferences;
    @Inject
    AccountManagerUtil mAccountManagerUtil;
    @Inject
    InputMethodManager mInputMethodManager;
    @Inject
    LongClickListener mLoginLongClickListener;
    @Inject
    FlavorCustomizations mFlavorCustomizations;
    @Inject
    ToastFactory mToastFactory;
    @Inject
    LoginRepository mLoginRepository;
    @Inject
    WebPageOpenUiHelper mWebPageOpenUiHelper;
    @Inject
    AppPreferences mAppPreferences;

    private EditText mEmail;
    private EditText mPassword;
    private MultiStateActionProcessButton mSignInButton;
    /**
     * Holds the pending pairing request. It is cleared in onDestroyView, which disposes the
     * subscription so that a late result never touches views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentUtil.getApplicationComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentLoginBinding.inflate(inflater, container, false).getRoot();

        mEmail = view.findViewById(R.id.email);
        mPassword = view.findViewById(R.id.password);
        mSignInButton = view.findViewById(R.id.email_sign_in_button);
        // The button always asks for the limit check. Only the dialog's confirmation signs in
        // without it.
        mSignInButton.setOnClickListener(v -> signIn(true));

        TextView apiUrl = view.findViewById(R.id.login_api_url);
        apiUrl.setText(mAppPreferences.getCustomApiUrl());
        // The custom API address label is shown only when one is set; a null value hides it.
        apiUrl.setVisibility(mAppPreferences.getCustomApiUrl() != null ? View.VISIBLE : View.GONE);

        // The long-press handling lives in the injected LongClickListener. Here it only receives
        // the action of opening ApiUrlActivity and is attached to the logo as a touch listener.
        mLoginLongClickListener.setListener(() -> startActivity(new Intent(getActivity(), ApiUrlActivity.class)));
        view.findViewById(R.id.app_logo).setOnTouchListener(mLoginLongClickListener);

        // A build flag shows or hides each web button, but the click handler is set either way.
        // The URL comes from a string resource.
        setUpWebButton(view.findViewById(R.id.forgotten_password), BuildConfig.LOGIN_SHOW_FORGOTTEN_PASSWORD_BUTTON, R.string.url_forgotten_password);
        setUpWebButton(view.findViewById(R.id.register_button), BuildConfig.LOGIN_SHOW_REGISTER_BUTTON, R.string.url_register);
        setUpWebButton(view.findViewById(R.id.more_info), BuildConfig.LOGIN_SHOW_INFORMATION_BUTTON, R.string.url_more_info);
        // Social sign-in is not offered.
        view.findViewById(R.id.social_networks_buttons).setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because registration lasts only while resumed, a ConfirmedEvent posted while this screen
        // is paused is not received.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * The user agreed to pair this device although the account is at its device limit.
     */
    @Subscribe
    public void onUnpairConfirmed(ConfirmUnpairDialogFragment.ConfirmedEvent event) {
        signIn(false);
    }

    /**
     * The url id is resolved with getString when the button is clicked, not when it is set up.
     */
    private void setUpWebButton(View button, boolean shown, @StringRes int url) {
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> mWebPageOpenUiHelper.openWebPage(requireContext(), getString(url)));
    }

    /**
     * With checkLimit, the server refuses the pairing when the account is at its device limit.
     */
    private void signIn(boolean checkLimit) {
        // Only the e-mail is trimmed. The password is sent as typed, so a password made of spaces
        // passes the empty check.
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            showToast(R.string.error_bad_login);
            return;
        }
        if (!mNetInfo.isConnected()) {
            showToast(R.string.error_network_connection);
            return;
        }

        // Hiding the keyboard and disabling the button stops a second tap from starting a parallel
        // request. Both result paths enable the button again.
        mInputMethodManager.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);
        mSignInButton.setEnabled(false);
        // The result arrives either as a success carrying the pairing or as a failure carrying an
        // error string. Any thrown error goes to the second handler, which logs it and shows the
        // connection toast.
        disposables.add(mLoginRepository.regularPairing(email, password, checkLimit)
                .compose(Util.applySchedulers())
                .subscribe(result -> {
                    mSignInButton.setEnabled(true);
                    if (result.isSuccess()) {
                        onPaired(email, result.getResult());
                    } else {
                        onPairingRefused(result.getError());
                    }
                }, e -> {
                    Timber.w(e, "cannot pair");
                    mSignInButton.setEnabled(true);
                    showToast(R.string.error_network_connection);
                }));
    }

    private void onPaired(String email, CreatePairingResponse pairing) {
        // The credentials are saved to app preferences first, then they replace any system account
        // under a name equal to the e-mail. Starting the entry activity and finishing this one
        // keeps Back from returning to sign-in.
        mAccountPreferences.save(pairing.getDeviceId(), pairing.getPassword());
        mAccountManagerUtil.addAccount(email, pairing.getDeviceId(), pairing.getPassword());
        startActivity(new Intent(getActivity(), EntryActivity.class));
        requireActivity().finish();
    }

    private void onPairingRefused(String error) {
        // The error string is matched exactly, and both limit messages open the confirmation
        // dialog. For example, "bad login" gives the bad-login toast, while "Bad login" or null
        // falls through to the unknown-error toast.
        if ("device limit reached".equals(error) || "pairing limit reached".equals(error)) {
            new ConfirmUnpairDialogFragment().show(getParentFragmentManager(), ConfirmUnpairDialogFragment.TAG);
        } else if ("bad login".equals(error)) {
            showToast(R.string.error_bad_login);
        } else if ("inactive".equals(error)) {
            showToast(R.string.error_inactive);
        } else if ("disabled".equals(error)) {
            showToast(R.string.error_disabled);
        } else {
            showToast(R.string.error_unknown);
        }
    }

    private void showToast(@StringRes int message) {
        // Every message from this screen is shown for the long duration.
        mToastFactory.make(message, Toast.LENGTH_LONG).show();
    }
}

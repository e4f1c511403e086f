package cz.garrolix.android.fragment;

import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the thirteen injected fields of LoginFragment. The constructor and create only store one
 * Provider per field. injectMembers then calls get on each provider in declared field order and
 * passes the value to the matching static setter, which assigns the package-private field. Whether
 * get returns a new or a shared object depends on each binding's scope, not on this class. Nothing
 * is cached between calls, so injecting two fragments asks every provider twice.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  private final Provider<LongClickListener> mLoginLongClickListenerProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<LoginRepository> mLoginRepositoryProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Each parameter has its own type, so passing them in the wrong order fails to compile instead
   * of assigning the wrong field.
   */
  public LoginFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<LongClickListener> mLoginLongClickListenerProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    this.mApiProvider = mApiProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mLoginLongClickListenerProvider = mLoginLongClickListenerProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. No provider is called yet.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<LongClickListener> mLoginLongClickListenerProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new LoginFragment_MembersInjector(mApiProvider, mSharedPreferencesProvider, mBusProvider, mNetInfoProvider, mAccountPreferencesProvider, mAccountManagerUtilProvider, mInputMethodManagerProvider, mLoginLongClickListenerProvider, mFlavorCustomizationsProvider, mToastFactoryProvider, mLoginRepositoryProvider, mWebPageOpenUiHelperProvider, mAppPreferencesProvider);
  }

  /**
   * Fields are set one after another with no rollback. If a provider throws partway, the fields
   * after it stay null, and the fragment would fail later when it first uses one of them.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectMApi(instance, mApiProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMLoginLongClickListener(instance, mLoginLongClickListenerProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMLoginRepository(instance, mLoginRepositoryProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
  }

  /**
   * A direct field write. It works because LoginFragment declares these fields without private and
   * this class is in the same package.
   */
  public static void injectMApi(LoginFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  /**
   * This one-argument form lets a single dependency be set without building all thirteen
   * providers.
   */
  public static void injectMSharedPreferences(LoginFragment instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * LoginFragment registers on this bus while resumed to receive the unpair confirmation.
   */
  public static void injectMBus(LoginFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * LoginFragment checks this before each sign-in request and stops with a toast when it reports
   * no connection.
   */
  public static void injectMNetInfo(LoginFragment instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  /**
   * Receives the device id and password after a successful pairing.
   */
  public static void injectMAccountPreferences(LoginFragment instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  /**
   * Used after pairing to replace the system account with one holding the new credentials.
   */
  public static void injectMAccountManagerUtil(LoginFragment instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  /**
   * Used to hide the keyboard when a sign-in request starts.
   */
  public static void injectMInputMethodManager(LoginFragment instance, InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  /**
   * LoginFragment calls setListener on this object when its view is built, to give it the
   * open-API-address action, and then attaches it to the logo.
   */
  public static void injectMLoginLongClickListener(LoginFragment instance, LongClickListener mLoginLongClickListener) {
    instance.mLoginLongClickListener = mLoginLongClickListener;
  }

  public static void injectMFlavorCustomizations(LoginFragment instance, FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  /**
   * Builds the long toasts for validation, connection and pairing errors.
   */
  public static void injectMToastFactory(LoginFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  /**
   * Supplies the pairing request that signIn subscribes to.
   */
  public static void injectMLoginRepository(LoginFragment instance, LoginRepository mLoginRepository) {
    instance.mLoginRepository = mLoginRepository;
  }

  /**
   * Opens the forgotten-password, register and more-info pages.
   */
  public static void injectMWebPageOpenUiHelper(LoginFragment instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  /**
   * Read when the view is built to show or hide the custom API address.
   */
  public static void injectMAppPreferences(LoginFragment instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}

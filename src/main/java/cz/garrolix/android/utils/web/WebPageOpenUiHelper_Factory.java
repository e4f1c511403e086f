/*
 * Dagger factory that builds a WebPageOpenUiHelper from a WebPageOpenHelper, a ToastFactory and an
 * integer message id. get() reads all three Providers on each call and passes their values to
 * newInstance, which runs the constructor, so each call returns a new helper; create only stores
 * the providers.
 */
package cz.garrolix.android.utils.web;

import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenUiHelper_Factory implements Factory<WebPageOpenUiHelper> {
  private final Provider<WebPageOpenHelper> helperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<Integer> messageIdProvider;

  public WebPageOpenUiHelper_Factory(Provider<WebPageOpenHelper> helperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<Integer> messageIdProvider) {
    this.helperProvider = helperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.messageIdProvider = messageIdProvider;
  }

  @Override
  public WebPageOpenUiHelper get() {
    // The message id arrives boxed and is unboxed with intValue, which throws NullPointerException
    // if its provider yields null.
    return newInstance(helperProvider.get(), toastFactoryProvider.get(), messageIdProvider.get().intValue());
  }

  public static WebPageOpenUiHelper_Factory create(Provider<WebPageOpenHelper> helperProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<Integer> messageIdProvider) {
    return new WebPageOpenUiHelper_Factory(helperProvider, toastFactoryProvider, messageIdProvider);
  }

  public static WebPageOpenUiHelper newInstance(WebPageOpenHelper helper,
      ToastFactory toastFactory, int messageId) {
    return new WebPageOpenUiHelper(helper, toastFactory, messageId);
  }
}

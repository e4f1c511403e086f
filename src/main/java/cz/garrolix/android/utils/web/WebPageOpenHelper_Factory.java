/*
 * Dagger factory for WebPageOpenHelper. It keeps the providers of the helper's two dependencies,
 * and each get asks both for an instance and passes them to newInstance. create wraps the
 * providers in a new factory, and newInstance builds the helper from ready instances.
 */
package cz.garrolix.android.utils.web;

import cz.garrolix.android.utils.IntentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenHelper_Factory implements Factory<WebPageOpenHelper> {
  private final Provider<IntentChecker> intentCheckerProvider;

  private final Provider<BrowserUtil> browserUtilProvider;

  public WebPageOpenHelper_Factory(Provider<IntentChecker> intentCheckerProvider, Provider<BrowserUtil> browserUtilProvider) {
    this.intentCheckerProvider = intentCheckerProvider;
    this.browserUtilProvider = browserUtilProvider;
  }

  @Override
  public WebPageOpenHelper get() {
    return newInstance(intentCheckerProvider.get(), browserUtilProvider.get());
  }

  public static WebPageOpenHelper_Factory create(Provider<IntentChecker> intentCheckerProvider, Provider<BrowserUtil> browserUtilProvider) {
    return new WebPageOpenHelper_Factory(intentCheckerProvider, browserUtilProvider);
  }

  public static WebPageOpenHelper newInstance(IntentChecker intentChecker, BrowserUtil browserUtil) {
    return new WebPageOpenHelper(intentChecker, browserUtil);
  }
}

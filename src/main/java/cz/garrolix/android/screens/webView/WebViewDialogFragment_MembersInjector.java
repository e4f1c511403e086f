/*
 * Fills the fragment's three injected fields from providers. injectMembers stores the
 * WebViewPresenter provider itself, so the fragment decides when a presenter is made. The bus and
 * the progress task are fetched once per injection. The static inject methods write the fields
 * directly, which works because those fields are package-private and in the same package.
 */
package cz.garrolix.android.screens.webView;

import cz.garrolix.android.mobile.core.screens.WebViewPresenter;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  /**
   * Provider for the fragment's provider field; it is handed over as is and never asked for a
   * value here.
   */
  private final Provider<WebViewPresenter> mPresenterProviderProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<ScheduledTask> mChangeProgressTaskProvider;

  public WebViewDialogFragment_MembersInjector(
      Provider<WebViewPresenter> mPresenterProviderProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<ScheduledTask> mChangeProgressTaskProvider) {
    this.mPresenterProviderProvider = mPresenterProviderProvider;
    this.mBusProvider = mBusProvider;
    this.mChangeProgressTaskProvider = mChangeProgressTaskProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<WebViewDialogFragment> create(
      Provider<WebViewPresenter> mPresenterProviderProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<ScheduledTask> mChangeProgressTaskProvider) {
    return new WebViewDialogFragment_MembersInjector(mPresenterProviderProvider, mBusProvider, mChangeProgressTaskProvider);
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // Each get() happens at injection time, so the fragment keeps that one bus and that one task.
    injectMPresenterProvider(instance, mPresenterProviderProvider);
    injectMBus(instance, mBusProvider.get());
    injectMChangeProgressTask(instance, mChangeProgressTaskProvider.get());
  }

  public static void injectMPresenterProvider(WebViewDialogFragment instance, Provider<WebViewPresenter> mPresenterProvider) {
    instance.mPresenterProvider = mPresenterProvider;
  }

  public static void injectMBus(WebViewDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMChangeProgressTask(WebViewDialogFragment instance, ScheduledTask mChangeProgressTask) {
    instance.mChangeProgressTask = mChangeProgressTask;
  }
}

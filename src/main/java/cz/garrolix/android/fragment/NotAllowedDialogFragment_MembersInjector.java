/*
 * Sets the Resources, web-page helper and bus fields of NotAllowedDialogFragment. The providers
 * are stored at construction and resolved only in injectMembers. Each call there does one get per
 * field, in field order, and hands each value to a static setter that assigns the fragment's
 * package-private field.
 */
package cz.garrolix.android.fragment;

import android.content.res.Resources;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotAllowedDialogFragment_MembersInjector implements MembersInjector<NotAllowedDialogFragment> {
  private final Provider<Resources> mResourcesProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public NotAllowedDialogFragment_MembersInjector(
      Provider<Resources> mResourcesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mResourcesProvider = mResourcesProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NotAllowedDialogFragment> create(
      Provider<Resources> mResourcesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new NotAllowedDialogFragment_MembersInjector(mResourcesProvider, mWebPageOpenUiHelperProvider, mBusProvider);
  }

  /**
   * All three fields must be set before onCreateDialog runs. It reads mResources for the message,
   * and its button handlers use mBus and mWebPageOpenUiHelper.
   */
  @Override
  public void injectMembers(NotAllowedDialogFragment instance) {
    injectMResources(instance, mResourcesProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * The fragment reads both its message and its URL from this object, so the configuration of
   * these Resources decides which string variants it gets.
   */
  public static void injectMResources(NotAllowedDialogFragment instance, Resources mResources) {
    instance.mResources = mResources;
  }

  public static void injectMWebPageOpenUiHelper(NotAllowedDialogFragment instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  public static void injectMBus(NotAllowedDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}

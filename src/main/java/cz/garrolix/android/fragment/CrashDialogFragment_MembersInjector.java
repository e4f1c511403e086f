/*
 * Sets the styled resource provider field of CrashDialogFragment. The constructor only stores the
 * Provider, and nothing is resolved until injectMembers. That method calls get once for each
 * instance injected and passes the result to injectStyledResourceProvider.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashDialogFragment_MembersInjector implements MembersInjector<CrashDialogFragment> {
  private final Provider<StyledResourceProvider> styledResourceProviderProvider;

  public CrashDialogFragment_MembersInjector(
      Provider<StyledResourceProvider> styledResourceProviderProvider) {
    this.styledResourceProviderProvider = styledResourceProviderProvider;
  }

  public static MembersInjector<CrashDialogFragment> create(
      Provider<StyledResourceProvider> styledResourceProviderProvider) {
    return new CrashDialogFragment_MembersInjector(styledResourceProviderProvider);
  }

  @Override
  public void injectMembers(CrashDialogFragment instance) {
    injectStyledResourceProvider(instance, styledResourceProviderProvider.get());
  }

  /**
   * A plain field write. It reaches the fragment's package-private field because both classes are
   * in the same package.
   */
  public static void injectStyledResourceProvider(CrashDialogFragment instance, StyledResourceProvider styledResourceProvider) {
    instance.styledResourceProvider = styledResourceProvider;
  }
}
